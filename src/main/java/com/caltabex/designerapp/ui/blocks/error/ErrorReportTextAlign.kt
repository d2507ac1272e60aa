/*
 * Style that aligns a block's children to the start edge.
 */
package com.caltabex.designerapp.ui.blocks.error

import com.facebook.yoga.YogaAlign
import com.caltabex.uiblocks.UIBlockStyle

object ErrorReportTextAlign : (UIBlockStyle) -> Unit by ({
	it.alignItems = YogaAlign.FLEX_START
})
