/*
 * Renders a full-width padded row with a fixed height of 48 that holds one bold black TextBlock.
 * The TextBlock's creole text comes from label, and is an empty string when label is null.
 */
package com.caltabex.designerapp.ui.sections.projects.components

import android.content.Context
import com.facebook.yoga.YogaAlign
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIBlockProperty
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.TextBlock
import com.caltabex.uiblocks.utils.CustomFonts

class ProjectShareLabelBlock(context: Context) : UIBlock(context) {
    /**
     * Null by default, which renders as empty text.
     */
    var label : String? by UIBlockProperty(null)

    init {
        render {
            style {
                height = 48f
                widthPercent = 100f
                paddingHorizontal = 16f
            }

            renderChildren {
                TextBlock {
                    style {
                        flex = 1f
                        alignItems = YogaAlign.FLEX_START
                    }
                    family = CustomFonts.sourceSansProBold
                    // Allows up to 100 lines of text, although the row height stays fixed at 48.
                    maxLines = 100
                    color = UIConstants.Colors.foreground.BLACK
                    creole = label ?: ""
                }
            }
        }
    }
}
