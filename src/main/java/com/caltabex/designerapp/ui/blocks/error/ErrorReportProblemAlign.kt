/*
 * Aligns items to the start and adds an 8-unit bottom margin.
 */
package com.caltabex.designerapp.ui.blocks.error

import com.facebook.yoga.YogaAlign
import com.caltabex.uiblocks.UIBlockStyle

object ErrorReportProblemAlign : (UIBlockStyle) -> Unit by ({
	it.alignItems = YogaAlign.FLEX_START
	it.marginBottom = 8f
})
