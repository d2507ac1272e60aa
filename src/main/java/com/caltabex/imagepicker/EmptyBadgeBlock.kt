/*
 * Builds the placeholder badge shown when a provider has nothing selected. It offsets the block
 * with BadgeOffsetStyle, sets a transparent rounded rectangle as its background and adds an empty
 * text child. The steps match SelectedCountBadge, so the placeholder takes up the same box as the
 * count badge.
 */
package com.caltabex.imagepicker

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.RectF
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.components.TextBlock

class EmptyBadgeBlock(val labelNotificationWidth: Int)
        : ((UIBlock) -> Unit) {
        override fun invoke(renderChildren: UIBlock) {
                renderChildren.style(BadgeOffsetStyle(labelNotificationWidth))

                // The height of 14 matches the badge height in EmptyBadgeStyle; createBitmap
                // throws if the width is zero or negative.
                val tempBitmap = Bitmap.createBitmap(labelNotificationWidth, 14,
                        Bitmap.Config.ARGB_8888)

                val tempCanvas = Canvas(tempBitmap)

                val cornerRadius = 4f

                // Eight values give one x/y pair per corner, so every corner gets a 4-pixel
                // radius.
                val outerRadius = floatArrayOf(cornerRadius, cornerRadius, cornerRadius,
                        cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius)

                val innerRadius = RectF(0f, 0f, 0f, 0f)

                val drawable = ShapeDrawable(RoundRectShape(outerRadius, innerRadius, outerRadius))

                // Transparent paint keeps the badge invisible while it still takes up space.
                drawable.paint.color = Color.TRANSPARENT

                drawable.draw(tempCanvas)

                renderChildren.layout.background = drawable

                renderChildren.TextBlock(EmptyBadgeText(labelNotificationWidth))
        }
}
