/*
 * Touch callback that ignores every touch type it receives.
 */
package com.caltabex.designerapp.ui.sections.articleselection.bulkorder

import com.caltabex.uiblocks.UIBlock

internal object EmptyTouchHandler : Function1<UIBlock.TouchType, Unit> {

    override fun invoke(it: UIBlock.TouchType) {}
}
