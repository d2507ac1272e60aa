/*
 * Builds the children of the blank badge. It styles the container with BlankLabelStyle, gives it a
 * transparent rounded background, and adds an empty TextBlock. The same width is used for the
 * style, the scratch bitmap and the text, so they all stay the same size.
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

class BlankLabelChildren(var labelNotificationWidth: Int): (UIBlock) -> Unit {
  override fun invoke(renderChildren: UIBlock) {
    renderChildren.style(BlankLabelStyle(labelNotificationWidth))

    // Eight values give four x/y radius pairs, so every corner is rounded by 4.
    val shape = floatArrayOf(4f, 4f, 4f, 4f, 4f, 4f, 4f, 4f)

    // The zero inset with the same radii as the outer edge differs from the green badge, which
    // passes null for both.
    val shapeDrawable = ShapeDrawable(RoundRectShape(shape, RectF(0f, 0f, 0f, 0f), shape))
    // Bitmap.createBitmap throws if the width is zero or negative, so the caller must pass a
    // positive width. The height of 14 matches BlankLabelStyle.
    val shadowBitmap = Bitmap.createBitmap(labelNotificationWidth, 14, Bitmap.Config.ARGB_8888)
    val shadowCanvas = Canvas(shadowBitmap)
    // Invisible placeholder keeps the layout the same as when a count badge is shown
    shapeDrawable.paint.color = Color.TRANSPARENT
    shapeDrawable.draw(shadowCanvas)
    renderChildren.layout.background = shapeDrawable

    // BlankLabelText gets the same width, so the text area covers the whole badge.
    TextBlock(renderChildren, BlankLabelText(labelNotificationWidth))
  }
}
