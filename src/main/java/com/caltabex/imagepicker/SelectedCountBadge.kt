/*
 * Draws the count badge. It offsets the block with BadgeOffsetStyle, sets a green rounded
 * rectangle as its background and adds the selected count as a text child. It follows
 * EmptyBadgeBlock step for step except for the colour and the text, so both badges fill the same
 * box.
 */
package com.caltabex.imagepicker

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import com.caltabex.imagepicker.providers.ImagesProvider
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.TextBlock

class SelectedCountBadge(val labelNotificationWidth: Int, val provider: ImagesProvider)
        : ((UIBlock) -> Unit) {
        override fun invoke(renderChildren: UIBlock) {
                renderChildren.style(BadgeOffsetStyle(labelNotificationWidth))

                // The height of 14 matches LabelBadgeStyle; the widths ProviderItemChildren passes
                // are always 12 or more, since they are 8 plus 4 per digit.
                val tempBitmap = Bitmap.createBitmap(labelNotificationWidth, 14,
                        Bitmap.Config.ARGB_8888)

                val tempCanvas = Canvas(tempBitmap)

                val cornerRadius = 4f

                // All eight radii are 4, so every corner is rounded equally.
                val outerRadius = floatArrayOf(cornerRadius, cornerRadius, cornerRadius,
                        cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius)

                val innerRadius = RectF(0f, 0f, 0f, 0f)

                val drawable = ShapeDrawable(RoundRectShape(outerRadius, innerRadius, outerRadius))

                // The green paint is the only visual difference from the empty badge's background.
                drawable.paint.color = UIConstants.Colors.foreground.GREEN

                drawable.draw(tempCanvas)

                renderChildren.layout.background = drawable

                // SelectedCountText writes provider.selected into the badge.
                renderChildren.TextBlock(SelectedCountText(labelNotificationWidth, provider))
        }
}
