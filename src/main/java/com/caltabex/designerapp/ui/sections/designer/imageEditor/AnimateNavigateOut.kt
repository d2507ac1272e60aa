/*
 * Plays the exit transition, the reverse of AnimateNavigateInto: the block's layout sinks by 20%
 * of the global height, shrinks to 80% and fades out, then the optional callback runs once the
 * animator ends.
 */
package com.caltabex.designerapp.ui.sections.designer.imageEditor

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View
import com.caltabex.uiblocks.Global
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.navigation.Navigation

internal object AnimateNavigateOut : (UIBlock, (() -> Unit)?) -> Unit {
    override fun invoke(block: UIBlock, callback: (() -> Unit)?) {
        ObjectAnimator.ofPropertyValuesHolder(
            block.layout,
            PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f, Global.height * 0.2f),
            PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 0.8f),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 0.8f),
            PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 0f)
        ).apply {
            duration = Navigation.TRANSITION_ANIMATION_DURATION
            // The start is held back by one full transition duration, so the callback comes twice
            // that duration after start().
            startDelay = Navigation.TRANSITION_ANIMATION_DURATION
            addListener(NavigateOutAnimatorListener(callback))
        }.start()
    }
}
