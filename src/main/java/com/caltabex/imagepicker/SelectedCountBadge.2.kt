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

class SelectedCountBadge(private val width: Int, private val provider: ImagesProvider) : (UIBlock) -> Unit
{
    override fun invoke(block: UIBlock)
    {
        block.style(BadgeOffsetStyle(width))

        // Height 14 matches BadgeOffsetStyle. createBitmap throws if width is zero or negative.
        val bitmap = Bitmap.createBitmap(width, 14, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        // Eight values are x,y radius pairs for the four corners, all 4.
        val radii = floatArrayOf(4F, 4F, 4F, 4F, 4F, 4F, 4F, 4F)
        // Zero insets leave no inner hole, so the rounded rectangle is filled solid.
        val shape = ShapeDrawable(RoundRectShape(radii, RectF(0F, 0F, 0F, 0F), radii))
        shape.paint.color = UIConstants.Colors.foreground.GREEN
        shape.draw(canvas)

        block.layout.background = shape
        TextBlock(block, SelectedCountText(provider, width))
    }
}
