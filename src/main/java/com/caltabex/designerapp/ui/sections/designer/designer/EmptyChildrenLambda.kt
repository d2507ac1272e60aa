/*
 * Children builder that adds nothing, leaving the receiving block without children.
 */
package com.caltabex.designerapp.ui.sections.designer.designer

import com.caltabex.uiblocks.UIBlock

object EmptyChildrenLambda : Function1<UIBlock, Unit> {
    override fun invoke(uiBlock: UIBlock) {
        // renders no children
    }
}
