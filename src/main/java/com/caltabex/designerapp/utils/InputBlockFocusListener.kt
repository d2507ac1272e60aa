/*
 * Receives SoftKeyboardHelper broadcasts; both methods return nothing and only signal a change.
 */
package com.caltabex.designerapp.utils

interface InputBlockFocusListener {
    fun isVisible()

    fun isHidden()
}
