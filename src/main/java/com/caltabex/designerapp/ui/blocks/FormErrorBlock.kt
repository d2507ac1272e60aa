/*
 * Shows a red error bubble with a downward arrow, pinned above a target block on the current
 * screen. attachTo stores the target and adds the bubble to the current screen, so call it before
 * show. Then show sets the text, fades and scales the bubble in, and starts a loop that moves the
 * bubble to follow the target's position on screen. hide stops the animation and the loop and
 * makes the bubble invisible. A shared companion reference lets only one bubble be visible at a
 * time.
 */
package com.caltabex.designerapp.ui.blocks

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.graphics.Color
import android.view.View
import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaJustify
import com.facebook.yoga.YogaPositionType
import com.caltabex.designerapp.R
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.uiblocks.Global
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIBlockProperty
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.TextBlock
import com.caltabex.uiblocks.components.Vector
import com.caltabex.uiblocks.getDp
import com.caltabex.uiblocks.getPx
import com.caltabex.uiblocks.dp
import com.caltabex.uiblocks.px
import com.caltabex.uiblocks.navigation.Navigation
import com.caltabex.uiblocks.utils.CoroutinesHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class FormErrorBlock(context: Context): UIBlock(context) {
    var text by UIBlockProperty<String?>(null)
    private var target: UIBlock? = null
    private val errorText = TextBlock(context)
    private var arrow: Vector? = null
    private var anim: ObjectAnimator? = null
    private var positioningJob: Job? = null
    companion object {
        /**
         * Holds the one bubble currently shown, so showing another bubble, or calling hideLast,
         * hides it first.
         */
        private var lastErrorShown: FormErrorBlock? = null
        fun hideLast() {
            lastErrorShown?.hide()
        }
    }

    init {
        mount {
            style {
                setWidthPercent(100f)
                positionType = YogaPositionType.ABSOLUTE
                justifyContent = YogaJustify.FLEX_START
                setElevation(1000f)
            }

            errorText.apply {
                layout.setBackgroundColor(0xFFD9052F.toInt())
                color = Color.WHITE
                size = 14f
                lineHeight = 18f
                maxLines = 100
                style {
                    minHeight = 26f
                    setPaddingHorizontal(8f)
                    setPaddingVertical(4f)
                    alignItems = YogaAlign.FLEX_START
                }
            }
            add(errorText)

            Vector {
                style {
                    width = 64f
                    marginLeft = -20f
                    marginTop = -24f
                }
                arrow = this
                setShape(R.drawable.arrow_down_filled)
                size = 64f
                setColor(UIConstants.Colors.foreground.RED)
                center = true
            }

            // Starts invisible with alpha 0, which the show animation then raises to 1.
            hide()
        }
    }

    fun show() {
        lastErrorShown?.hide()
        lastErrorShown = this

        // With no text, the previous bubble is still hidden and this one is recorded as last
        // shown, but nothing appears.
        val text = text ?: return

        style {
            width = 240f
        }

        // Fades in from alpha 0 while growing from 95% scale and sliding down from 8 px above.
        anim = ObjectAnimator.ofPropertyValuesHolder(
                layout,
                PropertyValuesHolder.ofFloat(View.ALPHA, 1f),
                PropertyValuesHolder.ofFloat(View.SCALE_X, 0.95f, 1f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.95f, 1f),
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, (-8f).px , 0f)
        )
        anim?.duration = Navigation.TRANSITION_ANIMATION_DURATION / 2
        anim?.start()

        errorText.setCreole(text)

        // Positioning waits for the text update so the measured size reflects the new text.
        errorText.dispatchUpdate {
            // Keeps the bubble above its target, shifted left when it would pass the right safe edge
            positioningJob = CoroutinesHelper.background {
                while(true) {
                    withContext(Dispatchers.Main) {
                        val (width, height) = errorText.getExpandedSize()

                        val locationInWindow = intArrayOf(0, 0)

                        // With no target the location stays (0, 0), so the bubble sits at the
                        // top-left corner.
                        target?.layout?.getLocationOnScreen(locationInWindow)

                        val margin = Global.width - (Global.SafeArea.right + 16f.px)
                        // Tells how far the bubble's right edge would pass the safe margin. With
                        // margin 1000, target x 900 and width 300, spaceNeeded is 200.
                        val spaceNeeded = locationInWindow[0] + width - margin

                        style {
                            setWidth(width.dp)
                            // Places the bubble's bottom 4 dp above the target's top edge.
                            setTop((locationInWindow[1] - height).dp - 4f)
                            setLeft(locationInWindow[0].toFloat().dp + 8f)

                            // When the bubble would pass the edge, it moves left by the overflow.
                            // The arrow moves right by the same amount, so it stays over the
                            // target.
                            if (spaceNeeded > 0) {
                                setMarginLeft(-spaceNeeded.dp)
                                arrow?.style {
                                    setMarginLeft(spaceNeeded.dp - 20f)
                                }
                            }else{
                                setMarginLeft(0f)
                                arrow?.style {
                                    setMarginLeft(-20f)
                                }
                            }
                        }
                    }

                    // 1000 / 60 is 16 ms in integer division, about 60 updates a second, and the
                    // delay is also where cancellation stops the loop.
                    delay(1000 / 60L)
                }
            }
        }
    }

    fun hide() {
        // Clears the shared reference only when it points to this bubble, so hiding an older
        // bubble keeps track of a newer one.
        if (lastErrorShown == this) lastErrorShown = null

        anim?.cancel()
        anim = null
        style {
            alpha = 0f
        }
        // Without this cancel, the loop would go on moving the hidden bubble.
        positioningJob?.cancel()
        positioningJob = null
    }

    fun attachTo(targetBlock: UIBlock) {
        this.target = targetBlock
        (MainActivity.navigation.current as? UIBlock)?.add(this)
    }
}
