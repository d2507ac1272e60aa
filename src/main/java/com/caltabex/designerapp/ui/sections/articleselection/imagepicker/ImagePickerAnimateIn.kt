/*
 * Slides a block's layout up from Global.height pixels below its resting place back to zero over
 * the navigation transition time, then runs the optional callback once the animation ends.
 */
package com.caltabex.designerapp.ui.sections.articleselection.imagepicker

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View
import com.caltabex.uiblocks.Global
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.navigation.Navigation

internal object ImagePickerAnimateIn : (UIBlock, (() -> Unit)?) -> Unit {
    override fun invoke(animateNavigateInto: UIBlock, callback: (() -> Unit)?) {
        val layout = animateNavigateInto.layout
        // TRANSLATION_Y moves only the drawn view, not its layout bounds; with Global.height 1920,
        // for example, the view starts 1920 px lower and travels to 0.
        val animator = ObjectAnimator.ofPropertyValuesHolder(layout,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y,
                        Global.height * 1F, 0F))
        animator.duration = Navigation.TRANSITION_ANIMATION_DURATION
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animator: Animator) {
            }

            // Android also calls this after a cancel, so the callback fires whether or not the
            // slide completes; a null callback does nothing.
            override fun onAnimationEnd(animator: Animator) {
                callback?.invoke()
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationStart(animator: Animator) {
            }
        })
        animator.start()
    }
}
