/*
 * Adds the add-image placeholder's two children to a block: the icon vector first, then the text
 * label.
 */
package com.caltabex.designerapp.ui.sections.designer.designer

import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.components.TextBlock
import com.caltabex.uiblocks.components.Vector

object AddImageChildrenLambda : Function1<UIBlock, Unit> {
    override fun invoke(uiBlock: UIBlock) {
        uiBlock.Vector(AddImageVectorLambda)
        uiBlock.TextBlock(AddImageLabelLambda)
    }
}
