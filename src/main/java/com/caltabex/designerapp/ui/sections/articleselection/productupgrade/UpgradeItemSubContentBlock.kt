/*
 * Block builder that fills a flex-1 area with a single image whose URL is the content's Text. The
 * image is positioned absolutely at 0 on every edge, so it spans the whole block, and it is drawn
 * in cover mode. This matches the image wrapper that UpgradeItemContentBlock builds for "image"
 * labels.
 */
package com.caltabex.designerapp.ui.sections.articleselection.productupgrade

import com.facebook.yoga.YogaPositionType
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.CheckoutGroupContent
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.components.ImageBlock

internal class UpgradeItemSubContentBlock(private val subContent: CheckoutGroupContent) : (UIBlock) -> Unit {

    override fun invoke(block: UIBlock) {
        block.style {
            flex = 1f
        }
        block.renderChildren {
            // A null Text leaves the block styled but empty, so it still takes up its flex share
            // of space.
            subContent.Text?.let { url ->
                ImageBlock {
                    style {
                        positionType = YogaPositionType.ABSOLUTE
                        positionAll = 0f
                    }
                    resizeMode = ImageBlock.Resize.COVER
                    this.url = url
                }
            }
        }
    }
}
