/*
 * Duplicates the project with the given key, waits one second, then calls onUpdate.
 */
package com.caltabex.designerapp.clean.interactors.projects

import kotlinx.coroutines.delay

internal suspend fun duplicateProjectAndUpdate(key: String, onUpdate: () -> Unit) {
    ProjectsInteractor.useCases.duplicateAsync(key).await()
    delay(1000)
    onUpdate()
}
