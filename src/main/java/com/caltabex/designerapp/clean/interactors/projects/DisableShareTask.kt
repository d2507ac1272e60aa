/*
 * Turns off sharing for the project key and calls onUpdate only after that call completes.
 */
package com.caltabex.designerapp.clean.interactors.projects

class DisableShareTask(
        private val projectKey: String,
        private val onUpdate: () -> Unit
) {
    suspend fun run() {
        ProjectsInteractor.useCases.disableShareAsync(projectKey).await()
        onUpdate()
    }
}
