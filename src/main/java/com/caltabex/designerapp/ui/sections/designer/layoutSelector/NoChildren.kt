/*
 * Child renderer that adds nothing, for blocks that must stay empty.
 */
package com.caltabex.designerapp.ui.sections.designer.layoutSelector

import com.caltabex.uiblocks.UIBlock

object NoChildren : (UIBlock) -> Unit {
    override fun invoke(renderChildren: UIBlock) {
    }
}
