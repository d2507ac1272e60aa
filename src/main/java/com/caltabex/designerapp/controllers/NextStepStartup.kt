/*
 * Requests the designer view for page 0 at startup and releases the busy token once the request
 * returns. It then passes the view's StartupActionType to DesignerController.nextStep and hands
 * that result to the optional callback.
 */
package com.caltabex.designerapp.controllers

import android.content.Context
import com.caltabex.designerapp.Domain
import com.caltabex.designerapp.network.APIs.Design
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.GetDesignerViewRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ResponseStatus
import com.caltabex.designerapp.ui.MainActivity
import java.util.UUID

suspend fun nextStepStartup(
    context: Context,
    projectData: Domain.ProjectData?,
    busy: UUID,
    callback: ((Boolean) -> Unit)?
) {
    // check if we should enable Tutorials
    val showTutorials = context.getSharedPreferences(context.packageName, 0).getBoolean("showTutorialsDesigner", true)
    // The preference defaults to true when absent, and this can only turn tutorials on, never
    // clear a flag already set.
    DesignerController.showTutorial = DesignerController.showTutorial || showTutorials
    val request = GetDesignerViewRequest(
        ProjectKey = projectData?.projectKey,
        PageIndex = 0,
        ShowTutorial = DesignerController.showTutorial
    )
    // The flag is reset right after the request is built, so it applies to this request only.
    DesignerController.showTutorial = false
    val view = Design.apiDesignerGetViewPOST(request)
    MainActivity.navigation.releaseBusy(busy)
    // On a non-OK response the callback is never invoked.
    if (view.S != ResponseStatus.OK) {
        //TODO: Handle error
        return
    }
    val nextStep = view.StartupActionType
    val response = DesignerController.nextStep(context, projectData = projectData, action = nextStep, designerViewInitial = view)
    callback?.invoke(response)
}
