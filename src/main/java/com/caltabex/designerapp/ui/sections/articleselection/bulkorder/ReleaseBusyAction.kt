/*
 * When invoked, this callable releases the busy state registered under busyId through the
 * activity's navigation.
 */
package com.caltabex.designerapp.ui.sections.articleselection.bulkorder

import com.caltabex.designerapp.ui.MainActivity

import java.util.UUID

class ReleaseBusyAction(private val busyId: UUID) : () -> Unit {

    override fun invoke() {

        MainActivity.navigation.releaseBusy(busyId)
    }

}
