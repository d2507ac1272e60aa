/*
 * Styles a UIBlock as an absolutely positioned rectangle in one solid color for a single page
 * overlay element. Its offsets and size come from the element's X, Y, Width and Height, each
 * passed through scaleByFactor with the given factor. The class is a function type, so it is
 * applied by invoking it on a block.
 */
package com.caltabex.designerapp.ui.sections.designer.designer

import com.facebook.yoga.YogaPositionType
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.PageOverlayElement
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.dp
import com.caltabex.uiblocks.px

internal class OverlayElementBlock(private val obj: PageOverlayElement, private val bgColor: Int, private val scaleFactor: Float) :
        ((UIBlock) -> Unit) {
    override fun invoke(block: UIBlock) {
        obj.run {
            // Width and Height are forced non-null, so an element missing either one throws here.
            // The px result is truncated toward zero before it goes back through dp, so 10.7
            // becomes 10.
            val widthPx = this.Width!!.scaleByFactor(scaleFactor).px.toInt()
            val heightPx = this.Height!!.scaleByFactor(scaleFactor).px.toInt()
            block.style {

                this.positionType = YogaPositionType.ABSOLUTE
                // The qualified obj is needed because inside style the receiver is the style
                // object.
                this.left = this@OverlayElementBlock.obj.X.scaleByFactor(scaleFactor)
                this.top = this@OverlayElementBlock.obj.Y.scaleByFactor(scaleFactor)

                this.width = widthPx.dp
                this.height = heightPx.dp
                this.backgroundColor = bgColor

            }

        }
    }
}
