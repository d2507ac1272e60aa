/*
 * Callback that does nothing, passed where a follow-up action is required.
 */
package com.caltabex.designerapp.controllers

object DiscardNoOp : () -> Unit {
    
    override fun invoke() {}
}
