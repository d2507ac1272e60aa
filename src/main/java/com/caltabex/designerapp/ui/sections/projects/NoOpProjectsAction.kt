/*
 * Does nothing when invoked; serves as an empty callback for projects screens.
 */
package com.caltabex.designerapp.ui.sections.projects

object NoOpProjectsAction : () -> Unit {
    override fun invoke() {

    }
}
