/*
 * Sets up the badge's children: applies the absolute badge layout, sets a green rounded-rectangle
 * drawable as the block's background and adds a text child showing the provider's selected value.
 * BadgeRenderConfig hands it to renderChildren.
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

internal class BadgeChildrenConfig(
        private val labelNotificationWidth:Int,
        private val provider: ImagesProvider
) : (UIBlock) -> Unit {

    override fun invoke(block: UIBlock) {
        block.style(BadgeLayoutStyle(labelNotificationWidth))
        val width = labelNotificationWidth
        val height = 14
        // The bitmap is labelNotificationWidth by 14, the same box BadgeLayoutStyle sets;
        // createBitmap throws if the width is zero or less.
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val radius = 4f
        // Eight values, an x and y radius for each of the four corners, all 4.
        val outerRadii = floatArrayOf(radius, radius, radius, radius,
                radius, radius, radius, radius)
        val inset = RectF(0f, 0f, 0f, 0f)
        val innerRadii = outerRadii

        val roundRect = RoundRectShape(outerRadii, inset, innerRadii)
        val shapeDrawable = ShapeDrawable(roundRect)
        shapeDrawable.paint.color = UIConstants.Colors.foreground.GREEN
        shapeDrawable.draw(canvas)
        block.layout.background = shapeDrawable

        // The text child gets the same width, so its centered label spans the whole badge.
        block.TextBlock(BadgeTextConfig(provider, labelNotificationWidth))
    }
}
