/*
 * Draws a gray line across the full width at height 1, centred, with 4 of vertical margin, to
 * separate form rows.
 */
package com.caltabex.designerapp.ui.blocks.forms

import android.content.Context
import com.facebook.yoga.YogaAlign
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIConstants

class FormDivider(context: Context) : UIBlock(context) {
    init {
        mount {
            style {
                backgroundColor = UIConstants.Colors.background.GRAY
                alignSelf = YogaAlign.CENTER
                widthPercent = 100f
                height = 1f
                marginVertical = 4f
            }
        }
    }
}
