/*
 * Suspends until the order use case for the key completes, then returns without further action.
 */
package com.caltabex.designerapp.clean.interactors.projects

class OrderTask(private val key: String) {
    suspend fun run() {
        ProjectsInteractor.useCases.orderAsync(key).await()
    }
}
