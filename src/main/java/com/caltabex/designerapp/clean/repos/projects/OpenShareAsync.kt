package com.caltabex.designerapp.clean.repos.projects

import com.caltabex.designerapp.Domain
import com.caltabex.designerapp.clean.usecases.projects.ProjectsRepoResult
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.designerapp.ui.sections.embeddedweb.EmbeddedWeb
import com.caltabex.uiblocks.utils.CoroutinesHelper
import kotlinx.coroutines.coroutineScope

// Opens the URL in the embedded web view on the UI thread; Error if there is no context or URL
internal suspend fun openShareBlock(url: String?): ProjectsRepoResult = coroutineScope {
    val result = Domain.instance?.context?.let {
        url?.let { url ->
            CoroutinesHelper.ui {
                MainActivity.navigation.forward(EmbeddedWeb(it, url), true)
            }
            // return@let exits only the url let. A null context or url leaves result null, which
            // becomes Error below.
            return@let ProjectsRepoResult.Ok()
        }
    }

    result ?: ProjectsRepoResult.Error()
}
