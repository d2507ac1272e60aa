/*
 * Placeholder layout-object action that takes a block and a page layout object and does nothing.
 */
package com.caltabex.designerapp.ui.sections.designer.designer

import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.PageLayoutObject
import com.caltabex.uiblocks.UIBlock

internal object NoOpPageLayoutObjectAction : (UIBlock, PageLayoutObject) -> Unit {
    override fun invoke(
        b: UIBlock,
        layoutObject: PageLayoutObject,
    ) {}
}
