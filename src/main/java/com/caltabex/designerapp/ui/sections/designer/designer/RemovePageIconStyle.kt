package com.caltabex.designerapp.ui.sections.designer.designer

import com.caltabex.uiblocks.UIBlockStyle

internal class RemovePageIconStyle(private val ui: PageRow.PageRowUI) : (UIBlockStyle) -> Unit {

    // The icon stays in the layout but is invisible while removing isn't allowed
    override fun invoke(style: UIBlockStyle) {
        // Alpha only changes visibility; RemovePageTap checks canRemovePage itself before acting.
        style.alpha = if (ui.canRemovePage) 1f else 0f
    }

}
