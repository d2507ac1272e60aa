/*
 * Dismisses a popup by going back three navigation steps, like the load-failure dismissal but
 * without calling doOnUpdate.
 */
package com.caltabex.designerapp.ui.sections.designer.imageEditor

import com.caltabex.designerapp.ui.MainActivity

internal object ImageEditorPopupDismiss : () -> Unit {
    override fun invoke() {
        MainActivity.navigation.back()
        MainActivity.navigation.back()
        MainActivity.navigation.back()
    }
}
