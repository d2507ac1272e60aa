/*
 * Styles the add-image label as blue semibold text at size 16.
 */
package com.caltabex.designerapp.ui.sections.designer.designer

import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.TextBlock
import com.caltabex.uiblocks.utils.CustomFonts

object AddImageLabelLambda : Function1<TextBlock, Unit> {
    override fun invoke(textBlock: TextBlock) {
        // Read from SaalLayoutView's shared addImagesLabel on every invoke, so the text is not
        // fixed when this object is created.
        textBlock.creole = SaalLayoutView.addImagesLabel
        textBlock.size = 16f
        textBlock.color = UIConstants.Colors.foreground.BLUE
        textBlock.family = CustomFonts.sourceSansProSemibold
    }
}
