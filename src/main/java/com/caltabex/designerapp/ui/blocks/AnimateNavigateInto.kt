/*
 * Runs the entry transition for a navigation step. One ValueAnimator goes from 0 to 1 over the
 * shared transition duration. Each frame sets the block's alpha and the title's horizontal offset,
 * and onFinished runs when the animator ends.
 */
package com.caltabex.designerapp.ui.blocks

import android.animation.Animator
import android.animation.ValueAnimator
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.components.TextBlock
import com.caltabex.uiblocks.navigation.Navigation
import kotlin.jvm.internal.Ref

class AnimateNavigateInto(private val title: Ref.ObjectRef<TextBlock>) : (UIBlock, (() -> Unit)?) -> Unit {
    override fun invoke(uiBlock: UIBlock, onFinished: (() -> Unit)?) {
        // Fades the header in while the title slides into place
        ValueAnimator.ofFloat(0.0f, 1.0f).run {
            duration = Navigation.TRANSITION_ANIMATION_DURATION
            addListener(object: Animator.AnimatorListener {
                override fun onAnimationRepeat(animator: Animator) {}
                // Only a normal end calls onFinished; the cancel callback does nothing.
                override fun onAnimationEnd(animator: Animator) {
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

                // The title Ref must be filled before the first frame, since !! throws on null.
                title.element!!.style {
                    // The offset shrinks as alpha rises: 0 gives 64, 0.5 gives 32, 1 gives 0, the
                    // resting position.
                    translationX = (1.0f - value) * 64.0f
                }
            }
            start()
        }
    }
}
