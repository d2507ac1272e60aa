/*
 * Stateless action that moves the app navigation one step back each time it is invoked.
 */
package com.caltabex.designerapp.ui.sections.articleselection.bulkorder

import com.caltabex.designerapp.ui.MainActivity

internal object NavigateBackAction : () -> Unit {
    override fun invoke() {
        MainActivity.navigation.back()
    }
}
