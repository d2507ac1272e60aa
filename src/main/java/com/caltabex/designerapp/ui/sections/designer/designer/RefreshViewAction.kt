/*
 * Exposes the designer's view refresh as a no-argument callback.
 */
package com.caltabex.designerapp.ui.sections.designer.designer

internal class RefreshViewAction(private val designer: ProductDesigner) : Function0<Unit> {

    override fun invoke() = designer.refreshView()
}
