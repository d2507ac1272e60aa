/*
 * Refreshes the designer and then scrolls the thumbnail and main columns to the last index of the
 * page array given at construction. A column is skipped while its reference is null.
 */
package com.caltabex.designerapp.ui.sections.designer.designer

import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.StageViewPage
import kotlin.jvm.internal.Ref

class LastPageRefresh(
    private val designer: ProductDesigner,
    private val thumbsColumn: Ref.ObjectRef<PagesColumn?>,
    private val stagePages: Array<StageViewPage>,
    private val mainColumn: Ref.ObjectRef<PagesColumn?>
) : () -> Unit {
    override fun invoke() {
        designer.refreshView {
            thumbsColumn.element?.scrollToPosition(stagePages.lastIndex)
            mainColumn.element?.scrollToPosition(stagePages.lastIndex)
        }
    }
}
