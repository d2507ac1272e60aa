/*
 * Saves sharing for the model's project key, waits for it to finish, then navigates back.
 */
package com.caltabex.designerapp.clean.interactors.projects

import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.designerapp.ui.sections.projects.ProjectShare

internal suspend fun saveProjectShareFlow(model: ProjectShare.Model) {
    ProjectsInteractor.useCases.saveShareAsync(model.entity.key).await()
    MainActivity.navigation.back()
}
