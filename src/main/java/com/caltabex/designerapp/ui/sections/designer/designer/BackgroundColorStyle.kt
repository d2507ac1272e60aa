/*
 * Sets a block's background from the layout object's color by adding full alpha to the stored
 * value. A missing color gives a transparent background instead.
 */
package com.caltabex.designerapp.ui.sections.designer.designer

import android.graphics.Color
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.PageLayoutObject
import com.caltabex.uiblocks.UIBlockStyle

internal class BackgroundColorStyle(private val obj: PageLayoutObject) : (UIBlockStyle) -> Unit {
    override fun invoke(blockStyle: UIBlockStyle) {
        // A null Color skips both the addition and the Int conversion.
        blockStyle.apply {
            // Add 0xFF000000 to make the RGB color fully opaque
            backgroundColor = obj.Color?.plus(0xFF000000)?.toInt() ?: Color.TRANSPARENT
        }
    }
}
