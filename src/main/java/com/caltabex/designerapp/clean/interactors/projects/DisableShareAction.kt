/*
 * Click handler that starts DisableShareTask on a background coroutine, so it returns before
 * sharing is turned off.
 */
package com.caltabex.designerapp.clean.interactors.projects

import com.caltabex.uiblocks.utils.CoroutinesHelper

class DisableShareAction(
        private val projectKey: String,
        private val onUpdate: () -> Unit
) : () -> Unit {
    override fun invoke() {
        CoroutinesHelper.background {
            DisableShareTask(projectKey, onUpdate).run()
        }
    }
}
