/*
 * Builds the drawn part of a count badge. Its width follows the number of digits in the count, a
 * red rounded shape becomes the block's background, and a BadgeText child of the same width shows
 * the count.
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

class BadgeDrawing(private val badgeCount: Int) : (UIBlock) -> Unit {
	override fun invoke(block: UIBlock) {
		// Badge grows with the number of digits shown
		val width = "$badgeCount".length * 6 + 10
		// For a count of 42: 2 * 6 + 10 = 22. Because the string is never empty, the narrowest
		// badge is 16. The same width sizes the bitmap and is passed to BadgeText, so the label
		// lines up with the background.
		block.style(BadgeWidthStyle(width))

		val bitmap = Bitmap.createBitmap(width, 14, Bitmap.Config.ARGB_8888)
		val canvas = Canvas(bitmap)

		// Small devices get a tighter corner radius. All eight values, an x and y radius for each
		// corner, use it.
		val radius = if (isSmallDevice()) 4.0f else 14.0f
		val arr = floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)
		val rectF = RectF(0f, 0f, 0f, 0f)
		val shapeDrawable = ShapeDrawable(RoundRectShape(arr, rectF, arr)).apply {
			paint.color = UIConstants.Colors.foreground.RED
			draw(canvas)
		}
		block.layout.background = shapeDrawable
		block.TextBlock(
			BadgeText(
				badgeCount,
				width
			)
		)
	}
}
