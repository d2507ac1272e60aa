/*
 * Close callback for the rename popup that reloads the project list through
 * ProjectsInteractor.refreshList.
 */
package com.caltabex.designerapp.clean.interactors.projects

import android.content.Context

internal class RenameDismissedRefresh(private val context: Context): () -> Unit {
    override fun invoke() {
        ProjectsInteractor.refreshList(context)
    }
}
