/*
 * Forwards placeholder taps to layoutView.onEmptyPage.
 */
package com.caltabex.designerapp.ui.sections.designer.designer

import com.caltabex.uiblocks.UIBlock

class EmptyPageTapLambda(private val layoutView: SaalLayoutView) : Function1<UIBlock.TouchType, Unit> {
    override fun invoke(tap: UIBlock.TouchType) {
        // Other touch types do nothing, and so does a tap when the callback is null.
        if (tap == UIBlock.TouchType.TAP) {
            layoutView.onEmptyPage?.invoke()
        }
    }
}
