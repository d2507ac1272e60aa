/*
 * Draws a border around one page object: the block is placed at the object's scaled position and
 * size, then given a border with the given thickness and colour.
 */
package com.caltabex.designerapp.ui.sections.designer.designer

import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.PageLayoutObject
import com.caltabex.uiblocks.UIBlock

class PageObjectBorderLambda(private val thickness: Float, private val borderColor: Int, private val obj: PageLayoutObject, private val scaleFactor: Float) : Function1<UIBlock, Unit> {
    override fun invoke(uiBlock: UIBlock) {
        uiBlock.style(PageObjectPositionLambda(obj, scaleFactor))
        // adds an opaque alpha channel to the RGB border color
        uiBlock.setBorder(thickness, 0xFF000000.plus(borderColor).toInt())
    }
}
