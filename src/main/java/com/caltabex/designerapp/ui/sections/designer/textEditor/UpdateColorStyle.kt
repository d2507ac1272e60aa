/*
 * Style callback that ignores the style it receives and instead sets the drop-down's color from
 * the viewColor string.
 */
package com.caltabex.designerapp.ui.sections.designer.textEditor

import android.graphics.Color

import com.caltabex.designerapp.ui.blocks.atomic.DropDown
import com.caltabex.uiblocks.UIBlockStyle

class UpdateColorStyle(private val dropDown: DropDown, private val viewColor: String) :
	(UIBlockStyle) -> Unit {

	override fun invoke(style: UIBlockStyle) {
		dropDown.color = Color.parseColor(viewColor)
	}

}
