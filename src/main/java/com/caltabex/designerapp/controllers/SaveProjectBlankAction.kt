package com.caltabex.designerapp.controllers

/**
 * No-op callback for places that require an action on this screen.
 */
object SaveProjectBlankAction : () -> Unit {
    override fun invoke() {
        // Do nothing for save project screen
    }
}
