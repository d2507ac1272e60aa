/*
 * Animator listener for the exit transition whose only action is calling the optional callback
 * once the animator ends; a null callback makes it a no-op.
 */
package com.caltabex.designerapp.ui.sections.designer.imageEditor

import android.animation.Animator

internal class NavigateOutAnimatorListener(
    private val callback: (() -> Unit)?
) : Animator.AnimatorListener {
    override fun onAnimationEnd(animator: Animator) {
        callback?.invoke()
    }

    /**
     * A cancelled animator still reports its end, where the callback fires.
     */
    override fun onAnimationCancel(animator: Animator) {}
    override fun onAnimationStart(animator: Animator) {}
    override fun onAnimationRepeat(animator: Animator) {}
}
