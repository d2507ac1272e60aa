/*
 * Removes page i through the designer, passing a callback that reports the removal to both page
 * columns. A column whose reference currently holds null is skipped.
 */
package com.caltabex.designerapp.ui.sections.designer.designer

import kotlin.jvm.internal.Ref

internal class UpdateColumnHandler(private val designer: ProductDesigner, private val thumbsColumn: Ref.ObjectRef<PagesColumn?>,
                          private val mainColumn: Ref.ObjectRef<PagesColumn?>) : (Int) -> Unit {
    override fun invoke(i: Int) {
        designer.onRemovePage(i) {
            thumbsColumn.element?.notifyRemoved(i)
            mainColumn.element?.notifyRemoved(i)
        }
    }
}
