/*
 * Broadcasts keyboard visibility by calling the same-named method on every listener in the global
 * insertion-ordered set; duplicate subscriptions are kept once.
 */
package com.caltabex.designerapp.utils

object SoftKeyboardHelper {
    val subscriptions = mutableSetOf<InputBlockFocusListener>()

    fun isVisible() {
        subscriptions.forEach {
            it.isVisible()
        }
    }

    fun isHidden() {
        subscriptions.forEach {
            it.isHidden()
        }
    }

}
