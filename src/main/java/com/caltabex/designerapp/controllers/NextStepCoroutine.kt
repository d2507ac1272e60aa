/*
 * Dispatches a next-step action. Autofill is marked for the one-minute and auto-layout actions,
 * then the action is routed to the design line step, page count step, image picker, project
 * settings screen or popup, or, by default, the designer load. Several branches launch work with
 * CoroutinesHelper.io and do not wait for it. The function returns true on every path, so failure
 * is reported only through nextStepResult.
 */
package com.caltabex.designerapp.controllers

import android.content.Context
import com.caltabex.designerapp.Domain
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ActionType
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.GetDesignerViewResponse
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.designerapp.ui.blocks.popup.Popup
import com.caltabex.designerapp.ui.sections.designer.projectSettings.ProjectSettings
import com.caltabex.designerapp.ui.sections.designer.projectSettings.ProjectSettingsPopup
import com.caltabex.uiblocks.utils.CoroutinesHelper
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun nextStepCoroutine(
    action: ActionType?,
    projectData: Domain.ProjectData?,
    context: Context,
    nextStepResult: Ref.BooleanRef,
    designerViewInitial: GetDesignerViewResponse?
): Boolean  {
    when (action){
        ActionType.AUTO_LAYOUT_PROJECT_SETTINGS,
        ActionType.ONE_MINUTE_IMAGE_SELECTION,
        ActionType.ONE_MINUTE_PAGE_COUNT_SELECTION,
        ActionType.ONE_MINUTE_IMAGE_SELECTION_STARTUP,
        ActionType.ONE_MINUTE_SET_PAGE_COUNT,
        ActionType.ONE_MINUTE_PROJECT_SETTINGS,
        ActionType.ONE_MINUTE_SET_PROJECT_SETTINGS,
        ActionType.ONE_MINUTE_DESIGN_LINE_SELECTION,
        ActionType.AUTO_FILL -> {
            // loadDesignerAndNavigate reads this flag to decide whether to request autofill before
            // loading the designer.
            projectData?.autofill = true
        }
        else -> {
        }
    }

    //Enter one minute flow by selecting the design line
    if (action == ActionType.ONE_MINUTE_DESIGN_LINE_SELECTION){
        projectData?.autofill = true
        // The busy token is handed to nextStepDesignLine as releaseBusy, so releasing it is left
        // to that step.
        val busy = MainActivity.navigation.busy
        CoroutinesHelper.io {
            nextStepDesignLine(
                action = action,
                projectData = projectData,
                releaseBusy = busy,
                context = context)
        }
        return true
    }

    when(action){
        ActionType.ONE_MINUTE_PAGE_COUNT_SELECTION,
        ActionType.PAGE_COUNT_SELECTION -> {
            CoroutinesHelper.io { nextStepPageCount(projectData, action, context) }
        }
        ActionType.CONFIGURATOR_IMAGE_SELECTION -> {
            // Unlike the io-launched branches, the image picker step runs on the main dispatcher
            // and is awaited here.
            withContext(Dispatchers.Main) { nextStepImagePicker(context, action, projectData) }
        }
        ActionType.ONE_MINUTE_PROJECT_SETTINGS,
        ActionType.AUTO_LAYOUT_PROJECT_SETTINGS,
        ActionType.PROJECT_SETTINGS -> {
            // we have to check if we already have opened the screen..
            val isSameScreen = MainActivity.navigation.current is ProjectSettings
            when{
                // When ProjectSettings is already the current screen, nothing new is opened and
                // nextStepResult is cleared.
                isSameScreen -> {
                    nextStepResult.element = false
                    return  true
                }
                DesignerController.usePopupAsProjectSettings -> {
                    var settings : Popup? = null
                    // The ProjectSettingsPopup content is wrapped in a Popup, which has noDismiss
                    // applied before it opens.
                    ProjectSettingsPopup(context, projectData, action).also {
                        settings = Popup(context, it)
                    }
                    settings?.noDismiss()
                    settings?.open()
                    return true
                }
                else -> {
                    MainActivity.navigation.forward(ProjectSettings(context, projectData))
                }
            }
        }
        else -> {
            // Every other action, including null, falls through to loading the designer on an io
            // coroutine.
            CoroutinesHelper.io { loadDesignerAndNavigate(projectData, nextStepResult, designerViewInitial, context ) }
        }
    }
    return true
}
