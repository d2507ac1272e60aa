/*
 * Shows a full-screen overlay that fades in a centered progress spinner on top of its parent. The
 * init block mounts the overlay fully transparent and pinned to every edge at a high z, with a
 * hidden white background and the spinner inside. show and showBusy each register an empty tap
 * handler and fade the layout to opaque. showBusy also sets the background to 70% opacity first.
 * hide clears touch handling and snaps the layout back to transparent.
 */
package com.caltabex.designerapp.ui.blocks

import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.widget.ProgressBar
import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaJustify
import com.facebook.yoga.YogaPositionType
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.navigation.Navigation
import com.caltabex.uiblocks.utils.CoroutinesHelper

class LoadingIndicator(context: Context): UIBlock(context) {

    val progressBar = ProgressBar(context)
    private val background = UIBlock(context)
    /**
     * Holds the fade in progress so that the next show, showBusy or hide call can cancel it first;
     * hide sets it back to null.
     */
    var objectAnimator: ObjectAnimator? = null

    init {

        mount {
            style {
                // Starts invisible; the layout's alpha only reaches 1 through the animator in show
                // or showBusy.
                alpha = 0.0f
                z = 10000.0f
                positionType = YogaPositionType.ABSOLUTE
                setPositionAll(0.0f)
                alignContent = YogaAlign.CENTER
                justifyContent = YogaJustify.CENTER
            }

            background.style {
                // Stays invisible until showBusy sets it to 0.7, and hide never resets it, so
                // later show calls also show it.
                alpha = 0.0f
                backgroundColor = UIConstants.Colors.background.FORCE_WHITE
                positionType = YogaPositionType.ABSOLUTE
                setPositionAll(0.0f)
            }
            add(background)


            progressBar.indeterminateTintList = ColorStateList.valueOf(UIConstants.Colors.foreground.BLUE)
            layout.addView(progressBar)

            setRipple = false

        }

    }

    fun show() {
        doOnTap {}
        CoroutinesHelper.ui {
            objectAnimator?.cancel()
            // Given only the end value, the animator starts from the layout's current alpha, so an
            // interrupted fade resumes from its current level.
            objectAnimator = ObjectAnimator.ofFloat(layout, "alpha", 1.0f)
            objectAnimator?.duration = Navigation.TRANSITION_ANIMATION_DURATION / 2
            objectAnimator?.start()
        }

    }

    fun showBusy() {
        doOnTap {}

        CoroutinesHelper.ui {
            background.style {
                alpha = 0.7f
                backgroundColor = UIConstants.Colors.background.FORCE_WHITE
                positionType = YogaPositionType.ABSOLUTE
                setPositionAll(0.0f)
            }
            objectAnimator?.cancel()
            objectAnimator = ObjectAnimator.ofFloat(layout, "alpha", 1.0f)
            objectAnimator?.duration = Navigation.TRANSITION_ANIMATION_DURATION / 2
            objectAnimator?.start()
        }

    }

    fun hide() {
        clearTouchHandling()

        CoroutinesHelper.ui {
            objectAnimator?.cancel()
            objectAnimator = null
            // Alpha drops to 0 at once with no fade, and only if the block is still mounted.
            if (mounted) layout.alpha = 0f
        }
    }
}
