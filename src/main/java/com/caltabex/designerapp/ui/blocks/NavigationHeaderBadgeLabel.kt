/*
 * Configures the badge's count label: an absolutely positioned box of the caller-given width and
 * 14 high, nudged up one unit, showing the header's unread notification count in white at size 12.
 */
package com.caltabex.designerapp.ui.blocks

import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaJustify
import com.facebook.yoga.YogaPositionType
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.TextBlock

class NavigationHeaderBadgeLabel(private val header: NavigationHeader, private val labelNotificationWidth: Int) : (TextBlock) -> Unit {
    override fun invoke(textBlock: TextBlock) {
        textBlock.style {
            width = labelNotificationWidth.toFloat()
            height = 14.0f
            positionType = YogaPositionType.ABSOLUTE
            justifyContent = YogaJustify.CENTER
            alignContent = YogaAlign.CENTER
            marginTop = -1.0f
        }
        // The count is converted to a string when this runs, so the text is a snapshot.
        textBlock.text = header.notificationsNotRead.toString()
        textBlock.color = UIConstants.Colors.foreground.FORCE_WHITE
        textBlock.size = 12.0f
    }
}
