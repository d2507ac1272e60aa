/*
 * Renders an optional label as a full-width text row, at least 48 units tall, with 16 units of
 * padding on each side.
 */
package com.caltabex.designerapp.ui.sections.projects.components

import android.content.Context
import com.facebook.yoga.YogaAlign
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIBlockProperty
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.TextBlock

class ProjectShareTextBlock(context: Context): UIBlock(context) {
    var label by UIBlockProperty<String?>(null)

    init {
        render {
            this.style {
                // The minimum height keeps the row 48 units tall even when the label is empty.
                minHeight = 48f
                widthPercent = 100f
                paddingHorizontal = 16f
            }
            this.renderChildren {
                TextBlock {
                    style {
                        // Flex 1 lets the text take all of the row's remaining space.
                        flex = 1f
                        alignItems = YogaAlign.FLEX_START
                    }
                    // Long labels wrap onto up to 100 lines instead of stopping at one.
                    maxLines = 100
                    color = UIConstants.Colors.foreground.BLACK
                    // A null label renders as empty text rather than failing.
                    creole = label ?: ""
                }
            }
        }
    }
}
