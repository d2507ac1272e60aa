/*
 * Pins a blue, elevated header row across the top of its parent, growing it by the top safe area,
 * which getDp converts.
 */
package com.caltabex.designerapp.ui.sections.articleselection.bulkorder

import com.facebook.yoga.YogaFlexDirection
import com.facebook.yoga.YogaPositionType
import com.caltabex.uiblocks.Global
import com.caltabex.uiblocks.UIBlockStyle
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.getDp

internal object BulkOrdererHeaderStyle : ((UIBlockStyle) -> Unit) {
    override fun invoke(style: UIBlockStyle) = style.let {
        it.positionType = YogaPositionType.ABSOLUTE
        it.top = 0f
        it.right = 0f
        it.left = 0f
        // The extra height equals the top padding, so the row keeps 48 for content: a top inset of
        // 24 gives height 72 with padding 24.
        it.height = getDp(Global.SafeArea.top) + 48f
        it.paddingTop = getDp(Global.SafeArea.top)
        it.paddingHorizontal = getDp(Global.SafeArea.horizontal)
        it.elevation = 4f
        it.backgroundColor = UIConstants.Colors.background.BLUE
        it.flexDirection = YogaFlexDirection.ROW
        // Makes the let block evaluate to Unit, matching the (UIBlockStyle) -> Unit type.
        Unit
    }
}
