/*
 * A block that renders one child TextBlock carrying the label's text and color properties. The
 * outer block owns the margins, the width cap and a 16 minimum height. The child flexes to fill it
 * and wraps over up to 100 lines.
 */
package com.caltabex.designerapp.ui.sections.articleselection.configurator

import android.content.Context
import com.facebook.yoga.YogaAlign
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIBlockProperty
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.TextBlock
import com.caltabex.uiblocks.getDp

open class ConfiguratorGroupLabel(context: Context) : UIBlock(context) {
    /**
     * Defaults to an empty string, so the block still keeps its 16 minimum height.
     */
    var text by UIBlockProperty("")
    var color by UIBlockProperty(UIConstants.Colors.foreground.GRAY_DARK)

    init {
        mount {
            style {
                widthPercent = 100f
                marginHorizontal = 8f
                marginBottom = 8f
                parent?.layout?.let {
                    // Subtracting 16 accounts for the 8 margin on each side.
                    maxWidth = getDp(it.width) - 16f
                }
                minHeight = 16f
            }
        }

        render {
            asThisContainsTextWaitForLayout {
                renderChildren {
                    TextBlock {
                        style {
                            flex = 1f
                            alignItems = YogaAlign.FLEX_START
                        }
                        // The assignment below replaces this colour with the label's color, which
                        // defaults to GRAY_DARK.
                        color = UIConstants.Colors.foreground.DESCRIPTION
                        maxLines = 100
                        size = 14f
                        // The this@ qualifier reads the outer label's properties rather than the
                        // child TextBlock's own ones.
                        text = this@ConfiguratorGroupLabel.text
                        color = this@ConfiguratorGroupLabel.color
                    }
                }
            }
        }
    }
}
