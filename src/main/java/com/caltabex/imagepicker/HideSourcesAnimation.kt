/*
 * Slides the providers-and-galleries panel down by its own height over 350 ms. The header's
 * switched and elevated flags are cleared before the slide starts. Elevated is cleared again when
 * the slide ends, and then the panel is refreshed.
 */
package com.caltabex.imagepicker

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View

internal fun ImagePickerView.hideSourcesAnimation() {
    header?.switched = false
    header?.elevated = false
    // With no panel, only the header flags change and no refresh follows.
    providersAndGalleries?.let {
        ObjectAnimator.ofPropertyValuesHolder(
            it.layout,
            PropertyValuesHolder.ofFloat(
                View.TRANSLATION_Y,
                it.layout.height.toFloat()
            )
        ).apply {
            duration = 350
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    header?.elevated = false
                    updateProvidersAndGalleries()
                }
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationStart(animation: Animator) {}
            })
        }.start()
    }
}
