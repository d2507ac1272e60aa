/*
 * Renders one KeyValue pair as a flexible column: invoke styles the passed block first, then adds
 * the key text and the value text as children in that order, so the key sits above the value.
 */
package com.caltabex.designerapp.ui.sections.projects

import com.facebook.yoga.YogaAlign
import com.caltabex.designerapp.clean.models.projects.KeyValue
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.TextBlock
import com.caltabex.uiblocks.utils.CustomFonts

// Column showing the key as a label above its bold, single-line value.
internal class ProjectDetailsKeyValueBlock(
    private val modifiedOn: KeyValue
) : (UIBlock) -> Unit {
    override fun invoke(block: UIBlock) {
        // The 16 right margin separates this column from whatever follows it, and flex 1 lets it
        // grow along its parent's main axis.
        block.style { marginRight = 16f; alignItems = YogaAlign.FLEX_START; flex = 1f }
        block.renderChildren {
            TextBlock {
                style {
                    // Under Yoga's box sizing the fixed 18 height includes the 4 padding, leaving
                    // 14 for the 14-size label.
                    height = 18f
                    paddingBottom = 4f
                }
                size = 14f
                color = UIConstants.Colors.foreground.BLACK
                creole = modifiedOn.key
            }

            TextBlock {
                // A minimum rather than a fixed height lets the value grow but never drop below
                // 18.
                style { minHeight = 18f }
                size = 14f
                color = UIConstants.Colors.foreground.BLACK
                creole = modifiedOn.value
                family = CustomFonts.sourceSansProBold
                maxLines = 1
            }
        }
    }
}
