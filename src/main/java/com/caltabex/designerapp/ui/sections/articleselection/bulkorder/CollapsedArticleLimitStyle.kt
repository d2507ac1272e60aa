package com.caltabex.designerapp.ui.sections.articleselection.bulkorder

import com.caltabex.uiblocks.UIBlockStyle

/**
 * Style lambda that collapses a block to zero height.
 */
internal object CollapsedArticleLimitStyle : (UIBlockStyle) -> Unit {

    override fun invoke(style: UIBlockStyle) {
        // Unlike CollapsedArticleStyle, minHeight and margins are left untouched.
        style.maxHeight = 0f
        style.height = 0f
    }
}
