/*
 * On a tap, asks the server from a background coroutine to remove the edited text from its page,
 * and goes back to the previous screen once the response status is OK.
 */
package com.caltabex.designerapp.ui.sections.designer.textEditor

import com.caltabex.designerapp.network.APIs.Design
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.RemoveTextsRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ResponseStatus
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.utils.CoroutinesHelper

class RemoveTextTouchHandler(private val editor: TextEditor): (UIBlock.TouchType) -> Unit {

	override fun invoke(it: UIBlock.TouchType) {
		when (it) {
			UIBlock.TouchType.TAP -> {
				CoroutinesHelper.io {
					val busyUUID = MainActivity.navigation.getBusy()
					// With no model id, the list of text uids is sent as null rather than as an
					// empty array.
					val res = Design.apiLayoutRemoveTextsPOST(RemoveTextsRequest(ProjectKey = editor.model.projectKey, PageIndex = editor.model.pageIndex, TextUids = editor.model.id?.let { arrayOf(it) }))
					MainActivity.navigation.releaseBusy(busyUUID)
					// Any other status leaves the editor open.
					if(res.S == ResponseStatus.OK) {
						MainActivity.navigation.back()
					}
				}
			}
			else -> {}
		}
	}

}
