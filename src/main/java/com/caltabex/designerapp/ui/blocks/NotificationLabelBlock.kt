/*
 * Builds a notification badge inside a navigation header block. The outer block gets the frame
 * style, and one child is sized to the given width. That child gets a red rounded-rectangle
 * ShapeDrawable as its background, and a TextBlock styled with the header and the same width is
 * placed on top.
 */
package com.caltabex.designerapp.ui.blocks

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import com.caltabex.designerapp.utils.isSmallDevice
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.TextBlock

class NotificationLabelBlock(private val labelNotificationWidth: Int, private val header: NavigationHeader): (UIBlock) -> Unit {

    override fun invoke(block: UIBlock) {
        block.style(NavigationHeaderBadgeFrame)

        block.UIBlock {
            renderChildren {
                // The same width sizes the child, the bitmap and the label, so these stay in step.
                style(NavigationHeaderBadgeWidth(labelNotificationWidth))

                // Rounded red background drawn into a bitmap of the label's size
                val bitmap = Bitmap.createBitmap(labelNotificationWidth, 14, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                // A radius of 14 rounds the 14-pixel height into a pill, while 4 gives squarer
                // corners on small devices.
                val cornerRadius = if (isSmallDevice()) 4.0f else 14.0f

                // Both arrays hold x/y radius pairs for the four corners, so all eight entries
                // share one radius.
                val shape = RoundRectShape(floatArrayOf(cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius,
                    cornerRadius, cornerRadius), RectF(0.0f, 0.0f, 0.0f, 0.0f), floatArrayOf(cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius))

                val shapeDrawable = ShapeDrawable(shape)
                shapeDrawable.paint.color = UIConstants.Colors.foreground.RED
                shapeDrawable.draw(canvas)

                // The drawable, not the bitmap, becomes the layout background.
                layout.background = shapeDrawable

                TextBlock(this, NavigationHeaderBadgeLabel(header, labelNotificationWidth))
            }
        }
    }
}
