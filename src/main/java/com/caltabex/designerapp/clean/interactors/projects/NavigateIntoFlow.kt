/*
 * Opens the projects list, recovering from a login-required result. On an Ok result with a model
 * it pushes a Projects screen. When login is required and there is no session, it sends the user
 * to sign-in with PROJECT_SETTINGS as the action. Otherwise it tries a token refresh, stores the
 * new session or clears it, saves persistent data and calls ProjectsInteractor.navigateInto again.
 * Any other result does nothing.
 */
package com.caltabex.designerapp.clean.interactors.projects

import android.content.Context

import com.caltabex.designerapp.Domain
import com.caltabex.designerapp.clean.interactors.accounts.AccountsInteractor
import com.caltabex.designerapp.clean.models.projects.ProjectFiltersEntity
import com.caltabex.designerapp.clean.usecases.projects.ProjectsRepoResult
import com.caltabex.designerapp.network.APIs.Auth
import com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels.RefreshTokenRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels.RefreshTokenResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels.ResponseStatus
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ActionType
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.designerapp.ui.sections.projects.Projects

internal suspend fun navigateIntoFlow(context: Context) {
    // A new ProjectFiltersEntity is passed, so ProjectsInteractor.filterEntity is not used here.
    val (result, model) = ProjectsInteractor.useCases.getProjectsModel(ProjectFiltersEntity()).await()
    when (result) {
        is ProjectsRepoResult.Ok -> model?.let {
            MainActivity.navigation.forward(Projects(context, it), true)
        }

        is ProjectsRepoResult.LoginRequired -> if (Domain.session == null) {
            AccountsInteractor.SignIn.navigateInto(context, ActionType.PROJECT_SETTINGS)
        } else {
            // Renew the session with the refresh token (or drop it), then try again
            val refreshToken = Domain.session?.RefreshToken
            if (refreshToken != null) {
                Domain.session?.Token = null
                val req = RefreshTokenRequest(RefreshToken = refreshToken)
                val res: RefreshTokenResponse = Auth.apiUserRefreshTokenPOST(req)
                // A non-OK status drops the session, so a later LoginRequired result takes the
                // sign-in branch instead of refreshing again.
                Domain.session =
                    if (res.S == ResponseStatus.OK) res.Token else null
                Domain.instance?.savePersistentData()
            } else {
                Domain.session = null
                Domain.instance?.savePersistentData()
            }
            ProjectsInteractor.navigateInto(context)
        }

        else -> {
        }
    }
}
