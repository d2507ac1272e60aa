/*
 * Pops the app-wide navigation back one screen when invoked as a callback.
 */
package com.caltabex.designerapp.ui.sections.checkout.shoppingcart

import com.caltabex.designerapp.ui.MainActivity

object BackAction : () -> Unit {
    override fun invoke() {
        MainActivity.navigation.back()
    }
}
