/*
 * Runs the exit transition for a navigation step. One ValueAnimator goes from 1 down to 0 over the
 * shared transition duration. Each frame fades the block and pushes the title right, and
 * onFinished runs when the animator ends.
 */
package com.caltabex.designerapp.ui.blocks

import android.animation.Animator
import android.animation.ValueAnimator
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.components.TextBlock
import com.caltabex.uiblocks.navigation.Navigation
import kotlin.jvm.internal.Ref

class AnimateNavigateOut(private val title: Ref.ObjectRef<TextBlock>) : (UIBlock, (() -> Unit)?) -> Unit {
    override fun invoke(uiBlock: UIBlock, onFinished: (() -> Unit)?) {
        // Fades the header out while the title slides away
        ValueAnimator.ofFloat(1.0f, 0.0f).run {
            duration = Navigation.TRANSITION_ANIMATION_DURATION
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animator: Animator) {}
                override fun onAnimationEnd(animator: Animator) {
                    // onFinished is reached only through a normal end, never through cancel.
                    onFinished?.invoke()
                }

                override fun onAnimationCancel(animator: Animator) {}
                override fun onAnimationStart(animator: Animator) {}
            })
            addUpdateListener { animator ->
                val value = animator.animatedValue as Float

                uiBlock.style {
                    alpha = value
                }

                // The title Ref must already be filled here, or !! throws.
                title.element!!.style {
                    // The value falls, so the offset grows: 1 gives 0, 0.5 gives 32, 0 gives 64.
                    translationX = (1.0f - value) * 64.0f
                }
            }
            start()
        }
    }
}
