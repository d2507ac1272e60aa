/*
 * A busy overlay that covers its parent, starts invisible and sits high in the stack, with a blue
 * indeterminate spinner centered inside. show and hide share objectAnimator, and each cancels any
 * running fade before it changes alpha on the UI coroutine.
 */
package com.caltabex.uiblocks.components

import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.widget.ProgressBar
import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaJustify
import com.facebook.yoga.YogaPositionType
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.utils.CoroutinesHelper

class BusyBlock(context: Context) : UIBlock(context) {
    val progressBar: ProgressBar = ProgressBar(context)
    /**
     * Holds the running fade so that a later show or hide can cancel it; hide sets it back to
     * null.
     */
    var objectAnimator: ObjectAnimator? = null;

    init {
        mount {
            style {
                // Starts fully transparent; show is the only place that raises alpha, to 1.
                alpha = 0F
                z = 10000F
                positionType = YogaPositionType.ABSOLUTE
                setPositionAll(0F)
                alignContent = YogaAlign.CENTER
                justifyContent = YogaJustify.CENTER
            }

            progressBar.indeterminateTintList =
                ColorStateList.valueOf(UIConstants.Colors.foreground.BLUE)
            layout.addView(progressBar)
            setRipple = false
        }
    }

    fun show() {
        // Swallow taps while the overlay is visible
        this.doOnTap { }
        CoroutinesHelper.ui {
            objectAnimator?.cancel()
            // With one target value, ObjectAnimator starts from the current alpha, so a repeated
            // show carries on from where it is rather than jumping back to 0.
            objectAnimator = ObjectAnimator.ofFloat(layout, "alpha", 1f).apply {
                duration = 200
                start()
            }
        }
    }

    fun hide() {
        this.clearTouchHandling()
        CoroutinesHelper.ui {
            objectAnimator?.cancel()
            objectAnimator = null
            // hide snaps to transparent without fading, and it only touches alpha once the block
            // is mounted.
            if (mounted) layout.alpha = 0F
        }
    }
}
