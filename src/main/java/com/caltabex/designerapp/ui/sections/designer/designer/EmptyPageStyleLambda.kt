/*
 * Centres placeholder content on both axes and sets its visibility through alpha.
 */
package com.caltabex.designerapp.ui.sections.designer.designer

import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaJustify
import com.caltabex.uiblocks.UIBlockStyle

class EmptyPageStyleLambda(private val layoutView: SaalLayoutView) : Function1<UIBlockStyle, Unit> {
    override fun invoke(style: UIBlockStyle) {
        style.justifyContent = YogaJustify.CENTER
        style.alignItems = YogaAlign.CENTER
        // Evaluated each time the style is applied: true gives alpha 1 and false gives alpha 0.
        style.alpha = if (layoutView.showEmptyPage) 1f else 0f
    }
}
