/*
 * Builds a drag shadow from a block's view. onProvideShadowMetrics, which the platform calls
 * before onDrawShadow, renders the layout into a bitmap, draws it over a blurred, half-transparent
 * rounded rectangle, and keeps the result in bmp for onDrawShadow to copy. The touch point comes
 * from the block's tapPointX and tapPointY.
 */
package com.caltabex.uiblocks

import android.graphics.Bitmap
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Point
import android.view.View

class UIBlockDragShadow(private val uiblock: UIBlock) :
    View.DragShadowBuilder(uiblock.layout) {

    private lateinit var bmp: Bitmap

    override fun onProvideShadowMetrics(outShadowSize: Point, outShadowTouchPoint: Point) {
        val offsetX = 4.0f.px
        val offsetY = 6.0f.px
        val width = uiblock.layout.width + 8.0f.px.toInt()
        val height = uiblock.layout.height + 12.0f.px.toInt()
        outShadowSize.set(width, height)

        outShadowTouchPoint.set(uiblock.tapPointX.toInt(), uiblock.tapPointY.toInt())

        val viewBmp = Bitmap.createBitmap(
            uiblock.layout.width,
            uiblock.layout.height,
            Bitmap.Config.ARGB_8888
        )
        val viewCanvas = Canvas(viewBmp)
        uiblock.layout.draw(viewCanvas)

        bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

        val canvas = Canvas(bmp)

        val paint = Paint()
        val filter = BlurMaskFilter(6.0f, BlurMaskFilter.Blur.NORMAL)

        paint.reset()
        paint.isAntiAlias = true
        paint.color = UIConstants.Colors.foreground.BLACK
        paint.alpha = 128
        paint.maskFilter = filter
        paint.isFilterBitmap  = true

        // The rectangle matches the view's size and sits 4 dp right and 6 dp down, while the view
        // is drawn at 4 dp, 4 dp, so the blur shows mostly below the view.
        canvas.drawRoundRect(
            offsetX, offsetY,
            width.toFloat() - offsetX, height.toFloat() - offsetY,
            2.0f.px, 2.0f.px, paint
        )

        paint.reset()

        canvas.drawBitmap(viewBmp, 4.0f.px, 4.0f.px, paint)
    }

    override fun onDrawShadow(canvas: Canvas) {
        val paint = Paint()

        canvas?.drawBitmap(bmp, 0.0f, 0.0f, paint)
    }
}
