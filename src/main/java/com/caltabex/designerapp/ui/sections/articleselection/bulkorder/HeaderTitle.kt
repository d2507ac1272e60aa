/*
 * When mounted, copies the view response's PageTitle into the navigation header, or an empty
 * string if the title is null.
 */
package com.caltabex.designerapp.ui.sections.articleselection.bulkorder

import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.GetBulkOrdererViewResponse
import com.caltabex.designerapp.ui.blocks.NavigationHeader
import com.caltabex.uiblocks.UIBlock

class HeaderTitle(
    private val header: NavigationHeader,
    private val view: GetBulkOrdererViewResponse
) : (UIBlock) -> Unit {

    override fun invoke(mount: UIBlock) {
        header.text = view.PageTitle ?: ""
    }

}
