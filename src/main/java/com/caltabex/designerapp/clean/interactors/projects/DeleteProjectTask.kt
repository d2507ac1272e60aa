/*
 * Waits for the delete to complete, then navigates back. It calls onUpdate only after a one-second
 * delay.
 */
package com.caltabex.designerapp.clean.interactors.projects

import com.caltabex.designerapp.ui.MainActivity
import kotlinx.coroutines.delay

class DeleteProjectTask(
        private val key: String,
        private val onUpdate: () -> Unit
) {
    suspend fun run() {
        ProjectsInteractor.useCases.deleteAsync(key).await()
        MainActivity.navigation.back()
        delay(1000)
        onUpdate()
    }
}
