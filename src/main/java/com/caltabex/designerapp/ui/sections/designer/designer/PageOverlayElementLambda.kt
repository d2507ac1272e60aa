/*
 * Places an overlay element absolutely at its scaled X and Y and gives it an oval background in
 * bgColor, sized to the element. The size is computed once in pixels and reused for the layout
 * box, the bitmap and the drawable bounds, so all three match.
 */
package com.caltabex.designerapp.ui.sections.designer.designer

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import com.facebook.yoga.YogaPositionType
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.PageOverlayElement
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.dp
import com.caltabex.uiblocks.px

internal class PageOverlayElementLambda(
  private val obj: PageOverlayElement,
  private val bgColor: Int,
  private val scaleFactor: Float,
) : (UIBlock) -> Unit {
  override fun invoke(uiElt: UIBlock) {
    // Width and Height are asserted non-null with !!, so an element with no size throws here,
    // before any styling is applied.
    val wPx = scaleValue(scaleFactor, obj.Width!!).px.toInt()
    val hPx = scaleValue(scaleFactor, obj.Height!!).px.toInt()
    uiElt.style {
      positionType = YogaPositionType.ABSOLUTE
      left = scaleValue(scaleFactor, obj.X)
      top = scaleValue(scaleFactor, obj.Y)
      width = wPx.dp
      height = hPx.dp
    }

    // Draw an oval in the background color and use it as the layout's background
    val bm = Bitmap.createBitmap(wPx, hPx, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bm)
    val shapeDrawable = ShapeDrawable(OvalShape())
    shapeDrawable.setBounds(0, 0, wPx, hPx)
    shapeDrawable.paint.color = bgColor
    shapeDrawable.draw(canvas)
    uiElt.layout.background = shapeDrawable
  }
}
