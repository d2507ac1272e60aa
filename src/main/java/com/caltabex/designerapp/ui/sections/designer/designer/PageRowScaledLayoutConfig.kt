/*
 * Binds a SaalLayoutView to one page row: the page, the height, and margins that match the label
 * inset. It animates the layout to the given scale over 200 ms and forwards the view's callbacks
 * to the row's handlers.
 */
package com.caltabex.designerapp.ui.sections.designer.designer

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View

internal class PageRowScaledLayoutConfig(
  private val ui: PageRow.PageRowUI,
  private val scale: Float
) : Function1<SaalLayoutView, Unit> {
  override fun invoke(view: SaalLayoutView) {
    view.apply {
      showEmptyPage = !ui.managePages
      page = ui.page
      heightInDp = ui.pageHeight

      style {
        marginLeft = ui.paddingLeft + 16f
        marginRight = ui.paddingRight + 16f
        pivotY = 0f
        // The pivot is at the top centre, so scaling shrinks the layout toward its top middle.
        pivotX = view.widthInDp * 0.5f

        val anim = ObjectAnimator.ofPropertyValuesHolder(
          view.layout, PropertyValuesHolder.ofFloat(View.SCALE_X, scale),
          PropertyValuesHolder.ofFloat(View.SCALE_Y, scale)
        )
        anim.setDuration(200).start()
      }

      onSelectText = { blockOptions, _ ->
        ui.selectTextHandler?.invoke(
          blockOptions
        )
      }
      onSelectImage = ui.selectImageHandler
      onSelectClipart = ui.selectClipartHandler

      onLongPressImage = ui.longPressImageHandler
      // The drop target is wrapped with this page's index, so the move handler knows which page
      // received the image.
      onMoveImage = {
        from, to ->
        ui.moveImageHandler?.invoke(from, LayoutItemLocator(to, ui.page.PageIndex))
      }
      onEmptyPage = ui.addImagesHandler
    }
  }
}
