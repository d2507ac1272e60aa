/*
 * Styles the caption strip as a white, flexible box that is articleWidth wide and textHeight tall,
 * with 8 units of horizontal padding.
 */
package com.caltabex.designerapp.ui.sections.articleselection.bulkorder

import com.caltabex.uiblocks.UIBlockStyle
import com.caltabex.uiblocks.UIConstants

internal class ArticleTextStyle(
    private val articleWidth: Float, private val textHeight: Float
) : Function1<UIBlockStyle, Unit> {

    override fun invoke(it: UIBlockStyle) {
        it.apply {
            flex = 1F
            width = articleWidth
            height = textHeight
            backgroundColor = UIConstants.Colors.foreground.WHITE
            paddingHorizontal = 8F
        }
    }
}
