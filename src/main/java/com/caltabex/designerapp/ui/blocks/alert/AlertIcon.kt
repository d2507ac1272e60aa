/*
 * Draws a 48-wide alert badge: a round shape tinted by the alert type, with a white glyph for that
 * type centered on top. The render block styles the container first and adds the two absolutely
 * positioned vectors only when type is set, so a null type leaves an empty box.
 */
package com.caltabex.designerapp.ui.blocks.alert

import android.content.Context
import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaJustify
import com.facebook.yoga.YogaPositionType
import com.caltabex.designerapp.R
import com.caltabex.designerapp.utils.Constants
import com.caltabex.designerapp.utils.Constants.AlertTypes
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIBlockProperty
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.Vector

class AlertIcon(context: Context): UIBlock(context) {
	/**
	 * Starts null, so a new block shows no icon until type is assigned.
	 */
	var type: Constants.AlertTypes? by UIBlockProperty(null)

	init {
		render {
			style {
				alignContent = YogaAlign.CENTER
				justifyContent = YogaJustify.CENTER
				width = 48f
				minHeight = 48f
				heightPercent = 100f
				marginRight = 10f
			}
			// Inside this block, this@apply is the non-null type; when type is null, no children
			// are rendered.
			type?.apply {
				renderChildren {
					Vector {
						style {
							positionType = YogaPositionType.ABSOLUTE
							positionAll = 0f
						}

						shape = R.drawable.round
						// ERROR and WARNING share red; only OK is green.
						color = when (this@apply) {
							AlertTypes.ERROR, AlertTypes.WARNING -> UIConstants.Colors.foreground.RED
							AlertTypes.OK -> UIConstants.Colors.foreground.GREEN
						}
						size = 48f
						center = true
					}
					// Added after the round shape, so this glyph sits on top of it.
					Vector {
						style {
							positionType = YogaPositionType.ABSOLUTE
							positionAll = 0f
						}
						shape = when (this@apply) {
							AlertTypes.ERROR -> R.drawable.close
							AlertTypes.WARNING -> R.drawable.warning
							AlertTypes.OK -> R.drawable.steps_summary
						}
						color = UIConstants.Colors.foreground.FORCE_WHITE
						size = 32f
						center = true
					}
				}
			}
		}
	}
}
