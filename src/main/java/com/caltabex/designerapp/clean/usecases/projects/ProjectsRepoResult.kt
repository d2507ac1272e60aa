/*
 * Outcome of every ProjectsRepo call; cases are classes, so match with is.
 */
package com.caltabex.designerapp.clean.usecases.projects

sealed class ProjectsRepoResult {
    class Ok: ProjectsRepoResult()
    class Error: ProjectsRepoResult()
    class LoginRequired: ProjectsRepoResult()
}
