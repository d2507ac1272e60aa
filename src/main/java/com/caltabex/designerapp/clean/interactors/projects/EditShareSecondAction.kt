/*
 * Makes the same call as EditShareAction: the key goes to editShareAsync and any result is
 * ignored.
 */
package com.caltabex.designerapp.clean.interactors.projects

class EditShareSecondAction(private val key: String) : () -> Unit {
    override fun invoke() {
        ProjectsInteractor.useCases.editShareAsync(key)
    }
}
