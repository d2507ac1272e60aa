/*
 * Suspends while asking the save controller to save the designer's project with the save-and-back
 * action type, passing a query built from the same params.
 */
package com.caltabex.designerapp.ui.sections.designer.designer

import com.caltabex.designerapp.controllers.SaveProjectController
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ActionType

import kotlin.jvm.internal.Ref

internal suspend fun saveProjectAndBack(
    designer: ProductDesigner,
    displayDiscardWarning: Ref.ObjectRef<Function0<Unit>>
) {
    // The project key is null when projectData is null; the capture action shares the caller's
    // warning holder, so later assignments to it are seen.
    val params = SaveProjectController.Params(designer.properties.projectData?.projectKey, ActionType.SAVE_PROJECT_AND_BACK, CaptureBackAction(displayDiscardWarning));

    SaveProjectController.saveProject(
        designer.context,
        params,
        SaveProjectController.staticQuery(
            params
        )
    );
}
