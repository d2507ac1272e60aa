/*
 * Block callback that ignores its block and reruns the orderer's query.
 */
package com.caltabex.designerapp.ui.sections.articleselection.bulkorder

import com.caltabex.uiblocks.UIBlock

internal class ReturnQueryBlock(private val orderer: BulkOrderer) : (UIBlock) -> Unit {
    override fun invoke(block: UIBlock) {
        orderer.runQuery()
    }
}
