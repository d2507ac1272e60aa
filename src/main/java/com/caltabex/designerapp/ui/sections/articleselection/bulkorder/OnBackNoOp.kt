package com.caltabex.designerapp.ui.sections.articleselection.bulkorder

/**
 * A back handler whose call leaves the current screen as it is.
 */
internal object OnBackNoOp : () -> Unit {
    override fun invoke() {
        // Do nothing because this is no op
    }
}
