/*
 * Reacts to drags of "image" items over a page row. ENTERED from another page adds an overlay
 * block to the row's layout view, DROP asks moveImageHandler to move the image onto this page, and
 * EXITED or ENDED removes the overlay. The overlay lives in a shared Ref so that later events can
 * find it and remove it.
 */
package com.caltabex.designerapp.ui.sections.designer.designer

import android.content.Context
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIBlockDragEvent
import kotlin.jvm.internal.Ref

internal class PageRowUIDragListener(private val overlay: Ref.ObjectRef<UIBlock>, private val pageRowUI: PageRow.PageRowUI, private val context: Context) : (UIBlockDragEvent) -> Unit {
	override fun invoke(event: UIBlockDragEvent) {
		val layoutItemLocator = event.payload as? LayoutItemLocator
		when {
			event.label.equals("image") -> {
				when (event.action) {
					UIBlockDragEvent.Action.ENTERED -> {
						// Removing any earlier overlay first means repeated ENTERED events never
						// leave two overlays behind.
						if (overlay.element != null) {
							pageRowUI.saalLayoutView?.remove(overlay.element!!)
							overlay.element = null
						}

						// Only show the drop overlay when the image comes from another page
						if (layoutItemLocator?.pageIndex != pageRowUI.page.PageIndex) {
							overlay.element = UIBlock(context).apply {
								style(PageRowOverlayStyle(pageRowUI))
							}

							pageRowUI.saalLayoutView?.add(overlay.element!!)
						}
					}

					UIBlockDragEvent.Action.DROP -> {
						if (pageRowUI.page.JsonData?.Info?.ImagesNotAllowed != true) {
							event.payload?.let {
								val fromLocator = it as LayoutItemLocator
								pageRowUI.moveImageHandler?.invoke(fromLocator, LayoutItemLocator(null, pageRowUI.page.PageIndex))
							}
						}
					}
					else -> {

					}
				}
			}
		}

		// This check runs for every label, so any drag that exits or ends clears the overlay.
		if (event.action in setOf(UIBlockDragEvent.Action.EXITED, UIBlockDragEvent.Action.ENDED)) {
			if (overlay.element != null) {
				pageRowUI.saalLayoutView?.remove(overlay.element!!)
				overlay.element = null
			}
		}
	}
}
