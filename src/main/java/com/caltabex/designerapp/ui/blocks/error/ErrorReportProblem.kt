/*
 * Styles any TextBlock passed in as the bold, black report-problem line, with its localized text
 * at size 16 and alignment from ErrorReportProblemAlign.
 */
package com.caltabex.designerapp.ui.blocks.error

import com.caltabex.localization.Localization
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.TextBlock
import com.caltabex.uiblocks.utils.CustomFonts

object ErrorReportProblem : (TextBlock) -> Unit by ({
	it.style(ErrorReportProblemAlign)
	it.creole = Localization.getLocalization("errorReportProblem")
	it.color = UIConstants.Colors.foreground.BLACK
	it.family = CustomFonts.sourceSansProBold
	it.size = 16f
})
