/*
 * Touch handler for the discard button: on a tap it navigates back at once, then starts
 * DiscardSaveProjectCoroutine through CoroutinesHelper.io, and it ignores other touch types.
 */
package com.caltabex.designerapp.controllers

import android.content.Context

import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.utils.CoroutinesHelper

class DiscardTapHandler(
    private val params: SaveProjectController.Params,
    private val context: Context
) : (UIBlock.TouchType) -> Unit {
    
    override fun invoke(touchType: UIBlock.TouchType) {
        if (touchType === UIBlock.TouchType.TAP) {
            MainActivity.navigation.back()
            
            CoroutinesHelper.io(DiscardSaveProjectCoroutine(params, context))
        }
    }

}
