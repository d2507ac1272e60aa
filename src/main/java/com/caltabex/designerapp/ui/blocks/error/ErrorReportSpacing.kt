/*
 * Style that gives a block a 32-unit bottom margin.
 */
package com.caltabex.designerapp.ui.blocks.error

import com.caltabex.uiblocks.UIBlockStyle

object ErrorReportSpacing:(UIBlockStyle) -> Unit by ({
	it.marginBottom = 32f
})
