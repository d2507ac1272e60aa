/*
 * A callable that, when invoked, releases the navigation busy state held under the captured UUID.
 */
package com.caltabex.designerapp.ui.sections.articleselection.categories

import com.caltabex.designerapp.ui.MainActivity

import java.util.UUID

class ReleaseBusyAction(private val busyId: UUID) : () -> Unit {
    override fun invoke() {
        MainActivity.navigation.releaseBusy(busyId)
    }
}
