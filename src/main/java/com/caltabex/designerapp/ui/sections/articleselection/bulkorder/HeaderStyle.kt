/*
 * Lays out the header as an absolute, full-width blue row fixed to the top edge, with elevation 4
 * and side padding taken from the safe-area insets.
 */
package com.caltabex.designerapp.ui.sections.articleselection.bulkorder

import com.facebook.yoga.YogaFlexDirection
import com.facebook.yoga.YogaPositionType
import com.caltabex.uiblocks.Global
import com.caltabex.uiblocks.UIBlockStyle
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.dp

internal object HeaderStyle : Function1<UIBlockStyle, Unit> {

    override fun invoke(it: UIBlockStyle) {
        it.apply {
            positionType = YogaPositionType.ABSOLUTE
            top = 0F
            right = 0F
            left = 0F
            // The height is the top inset plus 48, and paddingTop pushes the content below the
            // inset. For example, a top inset of 24 gives a height of 72 and leaves 48 for the
            // row.
            height = Global.SafeArea.top.dp + 48F
            paddingTop = Global.SafeArea.top.dp
            paddingHorizontal = Global.SafeArea.horizontal.dp
            elevation = 4f
            backgroundColor = UIConstants.Colors.background.BLUE
            flexDirection = YogaFlexDirection.ROW
        }
    }
}
