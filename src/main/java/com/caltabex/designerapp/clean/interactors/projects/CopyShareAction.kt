/*
 * Click handler that passes the key to the copy-share use case and ignores any result.
 */
package com.caltabex.designerapp.clean.interactors.projects

class CopyShareAction(private val key: String) : () -> Unit {
    override fun invoke() {
        ProjectsInteractor.useCases.copyShareAsync(key)
    }
}
