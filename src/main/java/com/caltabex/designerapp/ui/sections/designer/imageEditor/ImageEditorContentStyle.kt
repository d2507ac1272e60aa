/*
 * Style for the editor content area. It takes the remaining flex space, centres its children on
 * both axes and uses the horizontal safe-area inset, in dp, as its side margins.
 */
package com.caltabex.designerapp.ui.sections.designer.imageEditor

import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaJustify
import com.caltabex.uiblocks.Global
import com.caltabex.uiblocks.UIBlockStyle
import com.caltabex.uiblocks.getDp

internal object ImageEditorContentStyle: (UIBlockStyle) -> Unit {
	override fun invoke(view: UIBlockStyle) {
		view.setFlex(1f)
		view.setJustifyContent(YogaJustify.CENTER)
		view.setAlignItems(YogaAlign.CENTER)
		view.setMarginHorizontal(Global.SafeArea.horizontal.getDp())
	}
}
