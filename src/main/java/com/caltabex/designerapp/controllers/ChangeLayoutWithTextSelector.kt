/*
 * Builds a LayoutSelector from a layouts result the caller has already fetched, and returns it
 * without querying or navigating. It uses the same Model flags as changeLayout.
 */
package com.caltabex.designerapp.controllers

import android.content.Context
import com.caltabex.designerapp.Domain
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.GetLayoutsResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.GetPageResponse
import com.caltabex.designerapp.ui.sections.designer.layoutSelector.LayoutSelector
import com.caltabex.uiblocks.utils.CoroutinesHelper

fun changeLayoutWithTextSelector(context: Context, result: GetLayoutsResponse, projectData: Domain.ProjectData?, page: GetPageResponse?, successCallback: () -> Unit): LayoutSelector {
    return LayoutSelector(context, LayoutSelector.Model(result, projectData, page, false, false, true)).apply {
        // Each update reported by the selector dispatches successCallback through the IO helper.
        doOnUpdate = { CoroutinesHelper.io { successCallback() } }
    }
}
