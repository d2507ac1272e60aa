/*
 * Calls SaveProjectController.untransmutate if it is set, and a null value makes it a no-op.
 */
package com.caltabex.designerapp.controllers

import kotlinx.coroutines.CoroutineScope

class UntransmutateCoroutine : suspend (CoroutineScope) -> Unit {
    
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        SaveProjectController.untransmutate?.invoke()
    }
}
