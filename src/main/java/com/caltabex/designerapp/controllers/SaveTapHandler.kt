/*
 * Touch handler for the save button: on a tap it always runs UntransmutateCoroutine through
 * CoroutinesHelper.background, and it also starts SaveProjectCoroutine through CoroutinesHelper.io
 * when the button's action type is SAVE_PROJECT.
 */
package com.caltabex.designerapp.controllers

import android.content.Context

import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ActionType
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.GetSaveProjectViewResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.LinkItem
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.utils.CoroutinesHelper

class SaveTapHandler(
    private val saveButton: LinkItem,
    private val response: GetSaveProjectViewResponse,
    private val params: SaveProjectController.Params,
    private val context: Context
) : (UIBlock.TouchType) -> Unit {
    
    override fun invoke(touchType: UIBlock.TouchType) {
        if (touchType === UIBlock.TouchType.TAP) {
            CoroutinesHelper.background(UntransmutateCoroutine())
            
            // Any other action type still gets the untransmutate step but no save request, and
            // non-tap touches do nothing.
            if (saveButton.ActionType == ActionType.SAVE_PROJECT) {
                CoroutinesHelper.io(SaveProjectCoroutine(response, params, context))
            }
        }
    }
}
