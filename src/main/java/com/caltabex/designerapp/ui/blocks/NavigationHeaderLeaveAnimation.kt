/*
 * Slides a header title 64 units to the left over the navigation transition duration by animating
 * a fraction from 0 to 1 into its translationX, then calls the optional onComplete when the
 * animator ends.
 */
package com.caltabex.designerapp.ui.blocks

import android.animation.Animator
import android.animation.ValueAnimator
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.components.TextBlock
import com.caltabex.uiblocks.navigation.Navigation
import kotlin.jvm.internal.Ref

internal class NavigationHeaderLeaveAnimation(private val title: Ref.ObjectRef<TextBlock>) :
    (UIBlock, (() -> Unit)?) -> Unit {
    override fun invoke(block: UIBlock, onComplete: (() -> Unit)?) {
        // Slide the title to the left
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = Navigation.TRANSITION_ANIMATION_DURATION
            // Android calls onAnimationEnd after onAnimationCancel as well, so onComplete runs
            // whether the slide finishes or is cancelled.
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
                // The title ref must be set before the first frame or the !! throws; at value 0.5
                // translationX is -32.
                title.element!!.style {
                    translationX = -64f * value
                }
            }
            start()
        }
    }
}
