/*
 * Suspend block that calls SaveProjectController.getViewDataSave with params and the view
 * response's Content and, when the result is OK and carries a next action, passes that action to
 * handlActionType with NavigateBack as the callback.
 */
package com.caltabex.designerapp.controllers

import android.content.Context

import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.GetSaveProjectViewResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ResponseStatus

import kotlinx.coroutines.CoroutineScope

class SaveProjectCoroutine(
    private val response: GetSaveProjectViewResponse,
    private val params: SaveProjectController.Params,
    private val context: Context,
) : suspend (CoroutineScope) -> Unit {
    
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // Without Content nothing is requested and the block ends early.
        val content = response.Content ?: return
        val result = SaveProjectController.getViewDataSave(params, content)
        
        if (result.S == ResponseStatus.OK) {
            result.NextActionType?.let { action ->
                SaveProjectController.handlActionType(
                    context,
                    params,
                    action,
                    NavigateBack)
            }
        }
    }
}
