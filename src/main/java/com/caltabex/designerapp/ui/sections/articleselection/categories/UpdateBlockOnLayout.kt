/*
 * Stateless callback that asks whichever block it receives to dispatch an update.
 */
package com.caltabex.designerapp.ui.sections.articleselection.categories

import com.caltabex.uiblocks.UIBlock

internal object UpdateBlockOnLayout : (UIBlock) -> Unit {
    override fun invoke(it: UIBlock) {
        it.dispatchUpdate()
    }
}
