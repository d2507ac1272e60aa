/*
 * Provides a shared function object with no arguments that does nothing when invoked, for any
 * place that needs a () -> Unit callback.
 */
package com.caltabex.designerapp.ui.sections.checkout.shoppingcart

// -----------------------------------------------------------------
// ShoppingCartItemRefreshCallback
// -----------------------------------------------------------------
internal object ShoppingCartItemRefreshCallback : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
// -----------------------------------------------------------------
