/*
 * Resets navigation after an error: unmounts the form, empties the route stack, pushes a fresh
 * categories screen and shows the navigation view.
 */
package com.caltabex.designerapp.ui.blocks.error

import android.content.Context
import com.caltabex.designerapp.Domain
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.designerapp.ui.sections.articleselection.categories.Categories

class ErrorFormRecovery(private val form: ErrorForm, private val context: Context) : () -> Unit {
    override fun invoke() {
        form.unmount()
        Domain.Routes.emptyStack()
        MainActivity.navigation.forward(Categories(context, Categories.Model()))
        // Nothing is set when the domain instance or its context is null.
        Domain.instance?.context?.setContent(MainActivity.navigation.view)
    }
}
