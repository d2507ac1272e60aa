package com.caltabex.designerapp.ui.sections.articleselection.bulkorder

import com.caltabex.designerapp.ui.MainActivity
import java.util.UUID

internal class ReleaseBusyAction(private val busyId: UUID) : Function0<Unit> {
    override fun invoke() {
        // Releases the busy state registered under this same busyId.
        MainActivity.navigation.releaseBusy(busyId)
    }
}
