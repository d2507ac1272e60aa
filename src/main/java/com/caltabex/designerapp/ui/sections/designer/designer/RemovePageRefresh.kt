/*
 * Runs the supplied callback first, then redraws the designer view.
 */
package com.caltabex.designerapp.ui.sections.designer.designer

internal class RemovePageRefresh(private val callback : () -> Unit, private val designer: ProductDesigner) : () -> Unit {
    override fun invoke() {
        callback()
        designer.refreshView()
    }
}
