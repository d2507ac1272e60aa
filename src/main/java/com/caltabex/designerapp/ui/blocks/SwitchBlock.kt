/*
 * Implements a three-position switch as a UIBlock: a 48 by 24 rounded track tinted by state,
 * holding an absolutely positioned 24 by 24 knob shifted right by state. The render pass reads
 * state for both the tint and the knob offset. Setting state re-renders directly, while switch
 * stores the new state, animates the knob's translationX and only then re-renders. The extension
 * at the end adds a switch to a parent block and configures it.
 */
package com.caltabex.designerapp.ui.blocks

import android.animation.ObjectAnimator
import android.content.Context
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.animation.doOnEnd
import androidx.core.graphics.drawable.DrawableCompat
import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaJustify
import com.facebook.yoga.YogaPositionType
import com.caltabex.designerapp.R
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.getPx
import com.caltabex.uiblocks.components.Vector
import com.caltabex.uiblocks.utils.CoroutinesHelper

class SwitchBlock(context: Context) : UIBlock(context) {

    /**
     * Set during render. While null, switch stores the new state but does not animate, redraw or
     * call onComplete.
     */
    private var moveable: UIBlock? = null
    private var _state = State.OFF
    var state: State
        get() = _state
        set(value) {
            // Assigning the current state does nothing, so no needless redraw.
            if (_state != value) {
                _state = value
                dispatchUpdate()
            }
        }

    enum class State {
        OFF,
        NEUTRAL,
        ON
    }

    init {
        render {
            style {
                minWidth = 48f
                minHeight = 24f
                justifyContent = YogaJustify.CENTER
                alignContent = YogaAlign.CENTER
            }

            renderChildren {
                UIBlock  {
                    style {
                        width = 48f
                        height = 24f
                    }

                    // mutate() keeps this tint from changing other drawables loaded from the same
                    // resource. The !! throws if the resource cannot be loaded.
                    val drawable = AppCompatResources.getDrawable(context, R.drawable.rounded_shape)!!.mutate()
                    val wrappedDrawable = DrawableCompat.wrap(drawable)
                    DrawableCompat.setTint(wrappedDrawable, when (state) {
                        State.OFF -> UIConstants.Colors.foreground.GRAY_MID
                        State.NEUTRAL -> UIConstants.Colors.foreground.GRAY_LIGHT
                        State.ON -> UIConstants.Colors.foreground.GREEN
                    })
                    layout.background = wrappedDrawable

                    renderChildren {
                        moveable = Vector {
                            style {
                                positionType = YogaPositionType.ABSOLUTE
                                top = 0f
                                left = 0f
                                width = 24f
                                height = 24f
                            }
                            center = true
                            size = 20f
                            shape =  R.drawable.round
                            color = UIConstants.Colors.foreground.WHITE
                            // Same offsets as in switch, so the redraw after the animation leaves
                            // the knob where it stopped. 24 is the track width 48 minus the knob
                            // width 24, and 12 is halfway between.
                            layout.translationX = when (state) {
                                State.OFF -> 0f
                                State.NEUTRAL -> 12f.getPx()
                                State.ON -> 24f.getPx()
                            }
                        }
                    }
                }
            }
        }
    }

    // Animates the knob to the new position; the view is redrawn once the animation ends
    fun switch(newState: State, onComplete: (() -> Unit)? = null) {
        // Sets the backing field rather than state, so no redraw happens before the animation. The
        // redraw comes in doOnEnd.
        _state = newState
        moveable?.let { moveable ->
            CoroutinesHelper.ui {
                val animator = ObjectAnimator.ofFloat(moveable.layout, "translationX", when (newState) {
                    State.OFF -> 0f
                    State.NEUTRAL -> 12f.getPx()
                    State.ON -> 24f.getPx()
                }).apply {
                    // In milliseconds.
                    duration = 90
                    start()
                }
                // onComplete runs only after the animation ends and dispatchUpdate has been
                // called.
                animator.doOnEnd {
                    dispatchUpdate()
                    onComplete?.invoke()
                }
            }
        }
    }
}

/**
 * config runs on the block after addIndexed has added it.
 */
fun UIBlock.SwitchBlock(config: SwitchBlock.() -> Unit): SwitchBlock {
    return addIndexed(SwitchBlock(context)).apply { config() }
}
