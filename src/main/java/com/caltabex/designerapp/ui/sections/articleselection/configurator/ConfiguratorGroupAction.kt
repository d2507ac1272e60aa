/*
 * A text block that fills its parent's width, has a fixed 32 height and 8 margins, and shows
 * 16-size text in the action-link colour, aligned to the start.
 */
package com.caltabex.designerapp.ui.sections.articleselection.configurator

import android.content.Context
import com.facebook.yoga.YogaAlign
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.TextBlock

class ConfiguratorGroupAction(context: Context) : TextBlock(context) {
    init {
        mount {
            style {
                widthPercent = 100f
                // Setting the minimum to 100 percent as well keeps the block from shrinking below
                // the full width when space is tight.
                minWidthPercent = 100f
                marginHorizontal = 8f
                marginBottom = 8f
                height = 32f
            }
            color = UIConstants.Colors.foreground.ACTIONLINK
            size = 16f
            style.alignItems = YogaAlign.FLEX_START
        }
    }
}
