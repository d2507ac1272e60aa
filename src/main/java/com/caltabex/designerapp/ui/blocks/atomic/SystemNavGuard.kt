/*
 * Draws a half-transparent white strip that is absolutely pinned to the parent's bottom edge and
 * spans its full width. The strip is as tall as the bottom safe-area inset converted through dp,
 * so it overlays whatever lies in that bottom area.
 */
package com.caltabex.designerapp.ui.blocks.atomic

import android.content.Context
import com.facebook.yoga.YogaPositionType
import com.caltabex.uiblocks.Global
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIConstants.Colors
import com.caltabex.uiblocks.dp

class SystemNavGuard(context: Context): UIBlock(context) {


    init {
        render {
            style {
                positionType = YogaPositionType.ABSOLUTE
                bottom = 0f
                left = 0f
                right = 0f
                height = Global.SafeArea.bottom.dp
                backgroundColor = Colors.background.WHITE
                alpha = 0.5f
            }
        }
    }
}
