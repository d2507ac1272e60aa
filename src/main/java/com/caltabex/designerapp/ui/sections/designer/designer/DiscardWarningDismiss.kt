/*
 * No-op callback, so invoking it leaves all designer state unchanged.
 */
package com.caltabex.designerapp.ui.sections.designer.designer

internal object DiscardWarningDismiss : () -> Unit {
    override fun invoke() {
        // Do nothing
    }
}
