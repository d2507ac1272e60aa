/*
 * Renders an error screen's body into a given UIBlock: a bold heading, then the message, which
 * gains the form's error code when one is set.
 */
package com.caltabex.designerapp.ui.blocks.error

import com.facebook.yoga.YogaAlign
import com.caltabex.localization.Localization
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.TextBlock
import com.caltabex.uiblocks.utils.CustomFonts

class ErrorBody(private val form: ErrorForm) : (UIBlock) -> Unit by ({
	it.style {
		marginBottom = 32f
	}
	it.renderChildren {
		TextBlock {
			style {
				alignItems = YogaAlign.FLEX_START
				marginBottom = 8f
			}
			creole = Localization.getLocalization("errorReport")
			color = UIConstants.Colors.foreground.BLACK
			family = CustomFonts.sourceSansProBold
			size = 16f
		}
		// With error code 42 the text is the message, a blank line, the code label, a space and
		// 42; with a null code it is only the message.
		TextBlock {
			style {
				alignItems = YogaAlign.FLEX_START
			}
			// The error code is appended only when one is known
			creole = Localization.getLocalization("errorText") +
				(form.errorCode?.let {
					"\n\n" +
					Localization.getLocalization("errorCode") + " " + it
				} ?: "")
			color = UIConstants.Colors.foreground.BLACK
			size = 16f
			maxLines = 1000
		}
	}
})
