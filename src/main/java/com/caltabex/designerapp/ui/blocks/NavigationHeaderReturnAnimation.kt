/*
 * Reverses the header leave slide: makes the block fully opaque, then animates a fraction from 1
 * to 0 so the title's translationX moves from -64 back to 0 over the transition duration, and
 * calls the optional onComplete when the animator ends.
 */
package com.caltabex.designerapp.ui.blocks

import android.animation.Animator
import android.animation.ValueAnimator
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.components.TextBlock
import com.caltabex.uiblocks.navigation.Navigation
import kotlin.jvm.internal.Ref

internal class NavigationHeaderReturnAnimation(private val title: Ref.ObjectRef<TextBlock>) :
    (UIBlock, (() -> Unit)?) -> Unit {
    override fun invoke(block: UIBlock, onComplete: (() -> Unit)?) {
        // Reset opacy before animation starts
        block.style {
            // Alpha is set once, before the animator starts, so the block stays visible for the
            // whole slide.
            alpha = 1f
        }
        ValueAnimator.ofFloat(1f, 0f).apply {
            duration = Navigation.TRANSITION_ANIMATION_DURATION
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animator: Animator) {}

                override fun onAnimationEnd(animator: Animator) {
                    onComplete?.invoke()
                }

                override fun onAnimationCancel(animator: Animator) {
                }

                override fun onAnimationStart(animator: Animator) {}
            })
            addUpdateListener { animation ->
                val value = animation.animatedValue as Float
                // This is the same formula as the leave animation with the range reversed, so
                // value 0.25 gives -16.
                title.element!!.style {
                    translationX = -64f * value
                }
            }
            start()
        }
    }
}
