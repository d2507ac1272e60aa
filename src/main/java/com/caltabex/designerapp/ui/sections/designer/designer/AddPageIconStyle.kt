package com.caltabex.designerapp.ui.sections.designer.designer

import com.caltabex.uiblocks.UIBlockStyle

internal class AddPageIconStyle(private val ui: PageRow.PageRowUI) : (UIBlockStyle) -> Unit {

    // The icon stays in the layout but is invisible while adding isn't allowed
    override fun invoke(style: UIBlockStyle) {
        // Alpha only affects visibility; AddPageTap checks canAddPage itself before calling the
        // handler.
        style.alpha = if (ui.canAddPage) 1f else 0f
    }

}
