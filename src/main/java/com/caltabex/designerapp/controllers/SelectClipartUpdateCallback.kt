/*
 * Wraps a callback as a function value. Invoking it runs updateCallback.
 */
package com.caltabex.designerapp.controllers

class SelectClipartUpdateCallback(private val updateCallback: () -> Unit) : ()->Unit {

    override fun invoke() {
        updateCallback()
    }
}
