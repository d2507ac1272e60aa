/*
 * Sets up a 48 by 48 white vector icon, drawing the change_article shape at size 24 and centred,
 * that calls the orderer's changeArticleOnSelectedImages when tapped.
 */
package com.caltabex.designerapp.ui.sections.articleselection.bulkorder

import com.caltabex.designerapp.R
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.Vector

internal class BulkOrdererChangeArticle(private val orderer: BulkOrderer) : ((Vector) -> Unit) {
    override fun invoke(vector: Vector) {
        vector.style {
            width = 48f
            height = 48f
        }
        vector.shape = R.drawable.change_article
        vector.size = 24f
        vector.color = UIConstants.Colors.foreground.FORCE_WHITE
        vector.center = true
        // Only the TAP touch type acts; any other touch state reaching the handler is ignored.
        vector.doOnTap { state ->
            if (state == UIBlock.TouchType.TAP) orderer.changeArticleOnSelectedImages()
        }
    }
}
