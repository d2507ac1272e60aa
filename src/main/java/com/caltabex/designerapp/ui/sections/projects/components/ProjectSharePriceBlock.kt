/*
 * Displays a 48-unit-tall block holding two single-line black text rows: a label in 14-point text
 * and a price in 18-point bold text. It reads the label and price properties each time it renders.
 * A null label or price is shown as empty text.
 */
package com.caltabex.designerapp.ui.sections.projects.components

import android.content.Context
import com.facebook.yoga.YogaAlign
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIBlockProperty
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.TextBlock
import com.caltabex.uiblocks.utils.CustomFonts

class ProjectSharePriceBlock(context: Context) : UIBlock(context) {
    var label by UIBlockProperty<String?>(null)
    var price by UIBlockProperty<String?>(null)

    init {
        render {
            style {
                marginVertical = 8.0f
                height = 48.0f
                marginRight = 24.0f
            }
            renderChildren {
                TextBlock {
                    maxLines = 1
                    color = UIConstants.Colors.foreground.BLACK
                    // Null falls back to an empty string, so the row keeps its half-height slot
                    // with nothing drawn.
                    creole = label ?: ""
                    size = 14.0f
                    style {
                        alignItems = YogaAlign.FLEX_START
                        // Each row takes 50 percent of the 48-unit height, so each gets 24 units.
                        heightPercent = 50.0f
                        minWidth = singleLineWidth
                    }
                }
                TextBlock {
                    family = CustomFonts.sourceSansProBold
                    maxLines = 1
                    color = UIConstants.Colors.foreground.BLACK
                    creole = price ?: ""
                    size = 18.0f
                    style {
                        alignItems = YogaAlign.FLEX_START
                        heightPercent = 50.0f
                        minWidth = singleLineWidth
                    }
                }
            }
        }
    }
}
