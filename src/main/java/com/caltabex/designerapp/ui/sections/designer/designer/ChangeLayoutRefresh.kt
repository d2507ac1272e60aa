/*
 * Callback that asks the designer to redraw its view when invoked.
 */
package com.caltabex.designerapp.ui.sections.designer.designer

internal class ChangeLayoutRefresh(private val designer: ProductDesigner) : () -> Unit {
    override fun invoke() {
        designer.refreshView()
    }
}
