package com.caltabex.designerapp.ui.sections.designer.designer

import com.caltabex.uiblocks.UIBlock

fun UIBlock.SaalLayoutView(config: SaalLayoutView.() -> Unit): SaalLayoutView {
    val view = addIndexed(SaalLayoutView(this.context))
    // config runs after addIndexed, so the view is already added.
    view.config()
    return view
}
