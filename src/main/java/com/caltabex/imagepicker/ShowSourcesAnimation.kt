/*
 * Animates the providers and galleries panel back to a vertical translation of zero over 350 ms.
 * It marks the header as switched before the animation starts and attaches
 * ShowSourcesAnimatorListener. Nothing happens if the panel is null.
 */
package com.caltabex.imagepicker

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View

internal class ShowSourcesAnimation(private val view: ImagePickerView) : () -> Unit {

    override operator fun invoke() {
        view.providersAndGalleries?.let {
            val showSources = ObjectAnimator.ofPropertyValuesHolder(it.layout, PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f))
            showSources.duration = 350

            view.header?.switched = true

            showSources.addListener(ShowSourcesAnimatorListener(view))
            showSources.start()

        }
    }

}
