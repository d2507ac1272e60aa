/*
 * Draws the error screen's header into a given UIBlock: a nested block holding a red warning icon
 * followed by a bold heading of at most two lines. The outer margin, the nested block's layout and
 * the icon size come from the ErrorForm style objects.
 */
package com.caltabex.designerapp.ui.blocks.error

import com.facebook.yoga.YogaAlign
import com.caltabex.designerapp.R
import com.caltabex.localization.Localization
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.TextBlock
import com.caltabex.uiblocks.components.Vector
import com.caltabex.uiblocks.utils.CustomFonts

object ErrorHeader : (UIBlock) -> Unit by ({
	it.style(ErrorFormMarginStyle)
	it.renderChildren {
		UIBlock {
			style(ErrorFormRowStyle)
			renderChildren {
				Vector {
					style(ErrorFormIconSizeStyle)
					shape = R.drawable.warning
					color = UIConstants.Colors.foreground.RED
					size = 42f
					center = true
				}
				TextBlock {
					style {
						paddingLeft = 8f
						// Flex 1 lets the heading grow into the space the icon leaves in its
						// parent.
						flex = 1f
						alignItems = YogaAlign.FLEX_START
					}
					creole = Localization.getLocalization("errorHeadingSimple")
					color = UIConstants.Colors.foreground.BLACK
					family = CustomFonts.sourceSansProBold
					size = 16f
					maxLines = 2
				}
			}
		}
	}
})
