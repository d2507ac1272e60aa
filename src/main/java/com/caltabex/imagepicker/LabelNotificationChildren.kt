/*
 * Builds the children of the count badge. It styles the container with NotificationBadgeStyle and
 * gives it a green rounded background. It then adds a TextBlock whose content comes from BadgeText
 * and the provider.
 */
package com.caltabex.imagepicker

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import com.caltabex.imagepicker.providers.ImagesProvider
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.TextBlock

class LabelNotificationChildren(private var labelNotificationWidth: Int,
                                private val provider: ImagesProvider): (UIBlock) -> Unit {
  override fun invoke(renderChildren: UIBlock) {
    // Uses the same width as the scratch bitmap and BadgeText below.
    renderChildren.style(NotificationBadgeStyle(labelNotificationWidth))

    val shape = floatArrayOf(4f, 4f, 4f, 4f, 4f, 4f, 4f, 4f)

    // Null inset and inner radii give a filled rounded rectangle.
    val shapeDrawable = ShapeDrawable(RoundRectShape(shape, null, null))
    // Bitmap.createBitmap throws for a width of zero or less.
    val shadowBitmap = Bitmap.createBitmap(labelNotificationWidth, 14, Bitmap.Config.ARGB_8888)
    val shadowCanvas = Canvas(shadowBitmap)
    shapeDrawable.paint.color = UIConstants.Colors.foreground.GREEN
    shapeDrawable.draw(shadowCanvas)
    renderChildren.layout.background = shapeDrawable

    // Only this branch passes the provider on to the text.
    TextBlock(renderChildren, BadgeText(provider, labelNotificationWidth))
  }
}
