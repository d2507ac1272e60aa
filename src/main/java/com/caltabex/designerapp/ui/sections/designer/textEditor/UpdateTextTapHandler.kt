/*
 * On the save tap, hides the keyboard and then posts the edited text from a background coroutine
 * while the navigation is held busy. On an OK status, it records any new uid in the route's model
 * and goes back.
 */
package com.caltabex.designerapp.ui.sections.designer.textEditor

import com.caltabex.designerapp.Domain
import com.caltabex.designerapp.network.APIs.Design
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ResponseStatus
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.TextRendererRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.UpdateTextRequest
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.designerapp.ui.blocks.RoundActionButton
import com.caltabex.uiblocks.utils.CoroutinesHelper

class UpdateTextTapHandler(
	private val button: RoundActionButton,
	private val textInfo:TextRendererRequest,
	private val editor: TextEditor
) : () -> Unit {

	override fun invoke() {
		button.dismissKeyboard()
		CoroutinesHelper.io {
			val busyUUID = MainActivity.navigation.getBusy()
			// Bold, color, font, size, italic, underline, alignment and content come from the
			// editor. Background, dpi, box size, line height, locale and vertical alignment are
			// copied unchanged from textInfo.
			val res = Design.apiLayoutUpdateTextPOST(
				UpdateTextRequest(RenderObject = TextRendererRequest(BackgroundColor = textInfo.BackgroundColor,
				Bold = editor.boldStatus,
				Color = editor.colorString,
				Dpi = textInfo.Dpi,
				FontFamily = editor.fontString,
				FontSize = editor.sizeFloat,
				Height = textInfo.Height,
				Italic = editor.italicStatus,
				Underline = editor.underlineStatus,
				LineHeight = textInfo.LineHeight,
				Locale = textInfo.Locale,
				TextAlign = editor.alignStatus,
				TextContent = editor.textString,
				VerticalAlign = textInfo.VerticalAlign,
				Width = textInfo.Width
			), PageIndex = editor.model.pageIndex, ProjectKey = editor.model.projectKey, Uid = editor.model.id))
			MainActivity.navigation.releaseBusy(busyUUID)
			if(res.S == ResponseStatus.OK) {
				// The server may hand out a new id for the edited text; keep the route's model in sync
				val s = res.NewUid
				if(s != null) {
					// Without a route id the new uid is not recorded, but the editor still goes
					// back.
					val id = editor.routeId
					if(id != null) {
						Domain.Routes.update(id, editor.model.copy(s))
					}
				}
				MainActivity.navigation.back()
			}
		}
	}

}
