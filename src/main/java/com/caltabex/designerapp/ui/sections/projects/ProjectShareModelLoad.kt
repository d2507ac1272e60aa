/*
 * Fetches the full share model from the repository and swaps it in, but only while Projects is the
 * current screen.
 */
package com.caltabex.designerapp.ui.sections.projects

import com.caltabex.designerapp.clean.repos.projects.ProjectsRepoImpl
import com.caltabex.designerapp.clean.usecases.projects.ProjectsRepoResult
import com.caltabex.designerapp.ui.MainActivity

internal suspend fun ProjectShare.loadModel(model: ProjectShare.Model) {
  if (MainActivity.navigation.current !is Projects) return
  val (result, loaded) = ProjectsRepoImpl.getProjectShareModel(
    model.entity.key,
    model.initialSellProject,
    model
  ).await()
  when (result) {
    is ProjectsRepoResult.Ok -> {
      // The identity check ignores the loaded model if _model was replaced during the await, yet
      // every Ok result still dispatches an update.
      if (this._model === model) this._model = loaded
      dispatchUpdate()
    }
    else -> Unit
  }
}
