/*
 * When mounted, registers the orderer's onBack as the handler for the next back press.
 */
package com.caltabex.designerapp.ui.sections.articleselection.bulkorder

import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.uiblocks.UIBlock

class CaptureBackOnMount(
    private val orderer: BulkOrderer
) : (UIBlock) -> Unit {

    override fun invoke(mount: UIBlock) {
        MainActivity.navigation.captureBack(orderer.onBack)
    }

}
