/*
 * Styles a text block as a section label, with extra padding above and below at full width, and
 * then sets its text to the stored label.
 */
package com.caltabex.designerapp.ui.sections.articleselection.categories

import com.facebook.yoga.YogaAlign
import com.caltabex.uiblocks.components.TextBlock

internal class LabelTextBinder(val label: String) : (TextBlock) -> Unit {
    override fun invoke(textBlock: TextBlock) {
        textBlock.style {
            paddingTop = 24f
            paddingBottom = 8f
            widthPercent = 100f

            // All three alignments pin the label to the start edge.
            alignContent = YogaAlign.FLEX_START
            alignItems = YogaAlign.FLEX_START
            alignSelf = YogaAlign.FLEX_START
        }
        textBlock.text = label
    }
}
