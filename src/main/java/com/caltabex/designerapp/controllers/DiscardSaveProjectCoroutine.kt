/*
 * Suspend block that asks SaveProjectController for the discard view data and, only when the
 * status is OK and a next action is present, hands that action to handlActionType.
 */
package com.caltabex.designerapp.controllers

import android.content.Context

import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ResponseStatus

import kotlinx.coroutines.CoroutineScope

class DiscardSaveProjectCoroutine(
    private val params: SaveProjectController.Params,
    private val context: Context
) : suspend (CoroutineScope) -> Unit {
    
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val response = SaveProjectController.getViewDataDiscard(params)
        
        if (response.S == ResponseStatus.OK) {
            // A null NextActionType ends the block silently, and DiscardNoOp is passed as the
            // follow-up callback.
            response.NextActionType?.let {
                SaveProjectController.handlActionType(
                    context,
                    params,
                    it,
                    DiscardNoOp)
            }
        }
    }
}
