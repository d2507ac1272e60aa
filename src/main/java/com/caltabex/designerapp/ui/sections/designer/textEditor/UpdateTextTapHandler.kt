package com.caltabex.designerapp.ui.sections.designer.textEditor

import com.caltabex.designerapp.Domain
import com.caltabex.designerapp.network.APIs.Design
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ResponseStatus
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.TextRendererRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.UpdateTextRequest
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.designerapp.ui.blocks.RoundActionButton
import com.caltabex.uiblocks.utils.CoroutinesHelper

/**
 * Saves the edited text and returns to the previous screen once the server accepts it.
 */
class UpdateTextTapHandler(
	private val button: RoundActionButton,
	private val textInfo:TextRendererRequest,
	private val editor: TextEditor
) : () -> Unit {

	override fun invoke() {
		button.dismissKeyboard()
		CoroutinesHelper.io {
			val busyUUID = MainActivity.navigation.getBusy()
			// Style and content come from the editor. Background, dpi, size box, line height,
			// locale and vertical alignment are copied unchanged from textInfo.
			val res = Design.apiLayoutUpdateTextPOST(
				UpdateTextRequest(updateText = TextRendererRequest(backgroundColor = textInfo.backgroundColor,
				bold = editor.boldStatus,
				color = editor.colorString,
				dpi = textInfo.dpi,
				font = editor.fontString,
				fontSize = editor.sizeFloat,
				height = textInfo.height,
				italic = editor.italicStatus,
				underline = editor.underlineStatus,
				lineHeight = textInfo.lineHeight,
				locale = textInfo.locale,
				just = editor.alignStatus,
				text = editor.textString,
				verticalAlign = textInfo.verticalAlign,
				width = textInfo.width
			), pageIndex = editor.model.pageIndex, projectKey = editor.model.projectKey, userId = editor.model.id))
			// The busy state is released before the result is checked, so a rejected save also
			// clears it.
			MainActivity.navigation.releaseBusy(busyUUID)
			if(res.s == ResponseStatus.OK) {
				// The server may hand out a new id for the edited text; keep the route's model in sync
				val s = res.newUid
				if(s != null) {
					val id = editor.routeId
					// Without a route id the new uid is dropped, but navigation still goes back.
					if(id != null) {
						Domain.Routes.update(id, editor.model.copy(s))
					}
				}
				MainActivity.navigation.back()
			}
		}
	}

}
