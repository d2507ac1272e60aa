/*
 * Sends the user to the shopping cart from a fresh route stack. emptyStack runs first, then a
 * Categories instance is built with a default model and not kept, and then
 * ShoppingCart.navigateFrom starts from the navigation's current entry.
 */
package com.caltabex.designerapp.ui.sections.articleselection.productupgrade

import android.content.Context

import com.caltabex.designerapp.Domain
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.designerapp.ui.sections.articleselection.categories.Categories
import com.caltabex.designerapp.ui.sections.checkout.shoppingcart.ShoppingCart

internal class NavigateHome(private val context: Context) {

    fun navigate() {
        Domain.Routes.emptyStack()
        Categories(context, Categories.Model())
        ShoppingCart.navigateFrom(MainActivity.navigation.current)
    }
}
