/*
 * A no-op update callback: invoking it has no effect.
 */
package com.caltabex.designerapp.ui.sections.designer.imageEditor

internal object ImageEditorDoOnUpdate : () -> Unit {
    override fun invoke() {}
}
