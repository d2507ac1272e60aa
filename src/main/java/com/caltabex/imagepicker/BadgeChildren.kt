/*
 * Builds the contents of an empty badge. It applies BadgeStyle, then draws a transparent rounded
 * rectangle into a bitmap and sets that drawable as the layout background. Last, it adds a text
 * child that EmptyBadgeText configures.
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

internal class BadgeChildren(private val labelNotificationWidth: Int): Function1<UIBlock, Unit> {
    override fun invoke(it: UIBlock): Unit {
        it.style(BadgeStyle(labelNotificationWidth))
        // The bitmap height of 14 matches the fixed height that BadgeStyle sets.
        var bitmap = Bitmap.createBitmap(labelNotificationWidth, 14, Bitmap.Config.ARGB_8888)
        var canvas = Canvas(bitmap)
        var radius = 4.0f
        val radiiArr = floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)
        var roundedRect = RoundRectShape(radiiArr, RectF(0.0f, 0.0f, 0.0f, 0.0f), radiiArr)
        var shapeDrawable = ShapeDrawable(roundedRect)
        // The paint is transparent, so the rounded background adds nothing visible.
        shapeDrawable.paint.setColor(Color.TRANSPARENT)
        shapeDrawable.draw(canvas)
        it.layout.background = shapeDrawable
        TextBlock(it, EmptyBadgeText(labelNotificationWidth))
    }
}
