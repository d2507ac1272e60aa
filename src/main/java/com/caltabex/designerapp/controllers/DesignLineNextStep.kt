/*
 * Moves on to design-line selection: queries the lines available for the action and project key,
 * releases the caller's busy marker, then pushes the selection screen holding those lines and the
 * project data.
 */
package com.caltabex.designerapp.controllers

import android.content.Context
import com.caltabex.designerapp.Domain
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ActionType
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.designerapp.ui.sections.designer.designline.DesignLineSelection
import java.util.UUID

internal suspend fun nextStepDesignLine(action:ActionType?, projectData:Domain.ProjectData?, releaseBusy: UUID, context:Context) {
    // The query runs before the busy marker is released, so the caller stays marked busy while it
    // waits.
    val availableDesignLines = DesignLineSelection.staticQuery(action, projectData?.projectKey)
    MainActivity.navigation.releaseBusy(releaseBusy)
    MainActivity.navigation.forward(DesignLineSelection(
            context = context,
            initialModel = DesignLineSelection.Model(
                    projectData = projectData,
                    action = action,
                    viewData = availableDesignLines))
    )
}
