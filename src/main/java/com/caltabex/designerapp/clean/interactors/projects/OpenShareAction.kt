/*
 * Click handler that passes the key to the open-share use case and ignores any result.
 */
package com.caltabex.designerapp.clean.interactors.projects

class OpenShareAction(private val key: String) : () -> Unit {
    override fun invoke() {
        ProjectsInteractor.useCases.openShareAsync(key)
    }
}
