/*
 * A start-aligned, full-width black text block of size 16 that may wrap over up to 100 lines. It
 * is capped to the width inside its parent.
 */
package com.caltabex.designerapp.ui.sections.articleselection.configurator

import android.content.Context
import com.facebook.yoga.YogaAlign
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.TextBlock
import com.caltabex.uiblocks.getDp

open class ConfiguratorGroupDescription(context: Context) : TextBlock(context) {
    init {
        mount {
            style {
                widthPercent = 100f
                marginHorizontal = 8f
                marginBottom = 8f
                alignItems = YogaAlign.FLEX_START
                // With no parent layout yet, maxWidth stays unset. Otherwise it is getDp of the
                // parent width minus 16, the two 8 horizontal margins, so 320 gives 304.
                parent?.layout?.let {
                    maxWidth = getDp(it.width) - 16f
                }
            }
            color = UIConstants.Colors.foreground.BLACK
            maxLines = 100
            size = 16f
        }
    }
}
