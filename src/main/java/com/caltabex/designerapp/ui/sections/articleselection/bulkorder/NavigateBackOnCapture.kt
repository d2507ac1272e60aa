/*
 * When invoked, registers the orderer's onBack handler as the navigation's back capture, reading
 * onBack at call time.
 */
package com.caltabex.designerapp.ui.sections.articleselection.bulkorder

import com.caltabex.designerapp.ui.MainActivity

internal class NavigateBackOnCapture(private val orderer: BulkOrderer) : Function0<Unit> {
    override fun invoke() {
        MainActivity.navigation.captureBack(orderer.onBack)
    }
}
