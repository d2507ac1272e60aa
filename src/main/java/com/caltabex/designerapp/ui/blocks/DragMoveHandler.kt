/*
 * On each drag move, offsets the modal's wrapper by the vertical coordinate and ignores x.
 */
package com.caltabex.designerapp.ui.blocks

class DragMoveHandler(private val modal: SectionModal) : (Float, Float) -> Unit {
	override fun invoke(x: Float, y: Float) {
		modal.wrapper.style(DragOffsetStyle(y, modal))
	}
}
