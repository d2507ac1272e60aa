/*
 * Callback that forwards each call to the orderer's runQuery.
 */
package com.caltabex.designerapp.ui.sections.articleselection.bulkorder

class RunQueryAction(
    private val orderer: BulkOrderer
) : () -> Unit {

    override fun invoke() {
        orderer.runQuery()
    }

}
