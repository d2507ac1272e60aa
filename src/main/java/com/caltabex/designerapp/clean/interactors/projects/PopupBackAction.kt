/*
 * Stateless handler that goes back one navigation step; ConfirmDeleteAction uses it as its decline
 * button.
 */
package com.caltabex.designerapp.clean.interactors.projects

import com.caltabex.designerapp.ui.MainActivity

object PopupBackAction : () -> Unit {
    override fun invoke() {
        MainActivity.navigation.back()
    }
}
