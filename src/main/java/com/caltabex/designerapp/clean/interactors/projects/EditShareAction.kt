/*
 * Click handler that passes the key to the edit-share use case and ignores any result.
 */
package com.caltabex.designerapp.clean.interactors.projects

class EditShareAction(private val key: String) : () -> Unit {
    override fun invoke() {
        ProjectsInteractor.useCases.editShareAsync(key)
    }
}
