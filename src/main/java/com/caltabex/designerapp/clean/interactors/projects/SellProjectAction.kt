/*
 * Click handler that passes the key to the sell-project use case and ignores any result.
 */
package com.caltabex.designerapp.clean.interactors.projects

class SellProjectAction(private val key: String) : () -> Unit {
    override fun invoke() {
        ProjectsInteractor.useCases.sellProjectAsync(key)
    }
}
