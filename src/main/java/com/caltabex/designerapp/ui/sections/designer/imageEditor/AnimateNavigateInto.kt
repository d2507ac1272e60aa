/*
 * Plays the enter transition for a UI block: its layout rises from 20% of the global height below
 * its place to its place, grows from 80% to full scale and fades in, then the optional callback
 * runs once the animator ends.
 */
package com.caltabex.designerapp.ui.sections.designer.imageEditor

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View
import com.caltabex.uiblocks.Global
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.navigation.Navigation

internal object AnimateNavigateInto : (UIBlock, (() -> Unit)?) -> Unit {
    override fun invoke(block: UIBlock, callback: (() -> Unit)?) {
        ObjectAnimator.ofPropertyValuesHolder(
            block.layout,
            PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, Global.height * 0.2f, 0f),
            PropertyValuesHolder.ofFloat(View.SCALE_X, 0.8f, 1f),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.8f, 1f),
            PropertyValuesHolder.ofFloat(View.ALPHA, 0f, 1f)
        ).apply {
            // A global height of 2000 gives a start offset of 400.
            duration = Navigation.TRANSITION_ANIMATION_DURATION
            addListener(NavigateIntoAnimatorListener(callback))
        }.start()
    }
}
