/*
 * Fetches a project's share link, copies it to the system clipboard and shows the server's
 * confirmation as a toast. The value read from navigation.busy is passed to releaseBusy as soon as
 * the response arrives, before any clipboard work.
 */
package com.caltabex.designerapp.clean.repos.projects

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast

import com.caltabex.designerapp.Domain
import com.caltabex.designerapp.clean.usecases.projects.ProjectsRepoResult
import com.caltabex.designerapp.network.APIs.Design
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ProjectShareGetLinkRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ResponseStatus
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.uiblocks.utils.CoroutinesHelper

suspend fun copyShareBlock(projectKey: String?): ProjectsRepoResult {
    val busy = MainActivity.navigation.busy
    val response = Design.apiOrderProjectsShareGetLinkPOST(
        ProjectShareGetLinkRequest(ProjectKey = projectKey)
    )
    MainActivity.navigation.releaseBusy(busy)
    // Any status other than ERROR counts as success, so Ok is returned even when no link or
    // context was available and nothing was copied.
    return if (response.S != ResponseStatus.ERROR) {
        val link = response.Share?.ShareUrl
        if (link != null) {
            Domain.instance?.context?.let {
                val clip = ClipData.newPlainText("shareUrl", link)
                val clipboard =
                    it.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.setPrimaryClip(clip)
                // The toast is shown only when the response carries a message, and it goes through
                // CoroutinesHelper.ui.
                response.CopiedToClipboardMessage?.let { message ->
                    CoroutinesHelper.ui { Toast.makeText(it, message, Toast.LENGTH_SHORT).show() }
                }
            }
        }
        ProjectsRepoResult.Ok()
    } else {
        ProjectsRepoResult.Error()
    }
}
