/*
 * Adds a 48-tall, at least 300-wide red row with white label text to the receiving block; tapping
 * the row throws an Error.
 */
package com.caltabex.designerapp.ui.sections.hamburgermenu.servicemenucomponents

import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.TextBlock

fun UIBlock.serviceMenuThrowExceptionError() {
    UIBlock {
        style {
            height = 48f
            minWidth = 300f
            backgroundColor = UIConstants.Colors.background.RED
            marginTop = 8f
        }
        TextBlock {
            style { flex = 1f }
            color = UIConstants.Colors.foreground.FORCE_WHITE
            creole = "Throw exception error!!!"
        }
        doOnTap {
            // Error is not an Exception subclass, so handlers that catch only Exception will not
            // stop it.
            throw Error("This is a test error description")
        }
    }
}
