/*
 * Chooses the designer header. When managePages is null it shows the normal header, sharing the
 * thumbnail and main page column references. Otherwise it shows the page-management header.
 */
package com.caltabex.designerapp.ui.sections.designer.designer

import com.caltabex.designerapp.controllers.DesignerController
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.GetDesignerViewResponse
import com.caltabex.uiblocks.UIBlock
import kotlin.jvm.internal.Ref

internal class HeaderRenderer(private val designer: ProductDesigner, private val view: GetDesignerViewResponse, private val thumbsColumn: Ref.ObjectRef<PagesColumn?>, private val mainColumn: Ref.ObjectRef<PagesColumn?>) : Function1<UIBlock, Unit> {

    override fun invoke(header: UIBlock) {
        if (designer.properties.managePages == null) {
            header.DesignerHeader(DesignerHeaderSetup(view, thumbsColumn, mainColumn, designer))
        } else header.DesignerHeaderManagePages {
            title = designer.properties.managePages
            // If Pages is null, neither the add handler nor isAddAllowed is set.
            view.StageView?.StageViewPageObject?.Pages?.let { pages ->
                addPageHandler = {
                    DesignerController.addPage(designer.properties.projectData?.projectKey, pages.lastIndex, LastPageRefresh(designer, thumbsColumn, pages, mainColumn))
                }

                // Only the last page's CanAddPage decides this; an empty page list gives
                // NotAllowed.
                isAddAllowed = if (pages.lastOrNull()?.CanAddPage == true) DesignerHeader.IsAddAllowed.Allowed else DesignerHeader.IsAddAllowed.NotAllowed
            }
        }
    }
}
