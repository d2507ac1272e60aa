package com.caltabex.designerapp.ui.sections.articleselection.bulkorder

import com.caltabex.designerapp.ui.MainActivity

object BackAction : () -> Unit {

    /**
     * Leaves at once, even with a pending selection, unlike SelectionBack.
     */
    override fun invoke() {
        MainActivity.navigation.back()
    }

}
