/*
 * Shows a full-screen progress overlay: a dimmed backdrop behind a card with a title, a rounded
 * percentage, a bar filled to that percentage and a close icon. The overlay is mounted hidden,
 * fully transparent and shifted far to the right. show(progress) stores the value, moves the
 * overlay back and fades it in after a delay, while hide() reverses that; both post view work to
 * the UI dispatcher and then call dispatchUpdate so render rebuilds the card from label,
 * safeSpaceHorizontal and fill. Tapping the close icon hides the overlay and then runs
 * cancelCallback.
 */
package com.caltabex.uiblocks.components

import android.animation.ObjectAnimator
import android.content.Context
import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaPositionType
import com.caltabex.uiblocks.R
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIBlockProperty
import com.caltabex.uiblocks.UIConstants.Colors
import com.caltabex.uiblocks.utils.CoroutinesHelper
import com.caltabex.uiblocks.utils.CustomFonts

class ProgressBox(context: Context) : UIBlock(context) {
    @set:JvmName("label") var label by UIBlockProperty("Loading")
    @set:JvmName("safeSpaceHorizontal") var safeSpaceHorizontal by UIBlockProperty(0f)

    // Java-style setters, as callers write them.
    fun setLabel(v: String) { label = v }
    fun setSafeSpaceHorizontal(v: Float) { safeSpaceHorizontal = v }
    /**
     * Kept so a later show or hide can cancel a pending or running fade before touching alpha
     * again.
     */
    var alphaAnimator: ObjectAnimator? = null

    /**
     * Percentage used unrounded as the bar width and rounded for the text, so 42.6 draws a 42.6%
     * bar labelled 43%.
     */
    private var fill = 0f
    /**
     * Stops repeated show calls from restarting the fade; hide clears it right away, before its UI
     * block runs.
     */
    private var visible = false
    /**
     * Defaults to a no-op; the close icon calls it after hide().
     */
    var cancelCallback: () -> Unit = {}

    init {
        mount {
            style {
                positionType = YogaPositionType.ABSOLUTE
                positionAll = 0f
                elevation = 9999f
                alpha = 0f
                // The hidden state keeps the overlay 10000 to the right as well as at alpha 0;
                // show resets the offset to 0.
                setTranslationX(10000f)
            }
            UIBlock {
                style {
                    positionType = YogaPositionType.ABSOLUTE
                    positionAll = 0f
                    backgroundColor = Colors.background.BLACK
                    alpha = 0.5f
                }
            }
        }
        render {
            renderChildren {
                UIBlock {
                    style {
                        positionType = YogaPositionType.ABSOLUTE
                        // Insets the card 32 from each side plus the horizontal safe space.
                        positionHorizontal = safeSpaceHorizontal + 32f
                        topPercent = 50f
                        // The card's top sits 80 above the vertical midpoint, so the 120-tall card
                        // spans from 80 above it to 40 below it.
                        marginTop = -80f
                        height = 120f
                        backgroundColor = Colors.background.WHITE
                        paddingHorizontal = 16f
                        paddingVertical = 24f
                    }
                    renderChildren {
                        Vector {
                            style {
                                positionType = YogaPositionType.ABSOLUTE
                                top = 0f
                                right = 0f
                                width = 48f
                                height = 48f
                            }
                            center = true
                            shape = R.drawable.close
                            size = 24f
                            color = Colors.foreground.BLACK
                            doOnTap {
                                // Only a completed tap closes; other touch types are ignored.
                                if (it == UIBlock.TouchType.TAP) {
                                    hide()
                                    cancelCallback()
                                }
                            }
                        }
                        TextBlock {
                            style {
                                alignItems = YogaAlign.FLEX_START
                                height = 32f
                            }
                            size = 20f
                            family = CustomFonts.sourceSansProBold
                            text = label
                        }
                        TextBlock {
                            style {
                                alignItems = YogaAlign.FLEX_START
                                height = 24f
                            }
                            // kotlin.math.round rounds halves to even, so 42.5 shows 42% and 43.5
                            // shows 44%.
                            text = "${kotlin.math.round(fill).toInt()}%"
                        }
                        UIBlock {
                            style {
                                marginTop = 2f
                                height = 10f
                                backgroundColor = Colors.background.CONTENT_BACKGROUND
                            }
                            renderChildren {
                                UIBlock {
                                    style {
                                        positionType = YogaPositionType.ABSOLUTE
                                        top = 0f
                                        bottom = 0f
                                        left = 0f
                                        widthPercent = fill
                                        backgroundColor = Colors.background.BLUE
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    fun show(progress: Float) {
        // Set on every call, even when already visible, so dispatchUpdate below redraws the bar
        // and text with the new value.
        fill = progress
        CoroutinesHelper.ui {
            if (!visible) {
                style {
                    setTranslationX(0f)
                }
                visible = true
                // Drops any fade still pending from an earlier show before starting a new one.
                alphaAnimator?.cancel()
                alphaAnimator = ObjectAnimator.ofFloat(layout, "alpha", 1f).apply {
                    duration = 100
                    // The overlay stays transparent for the first second, then fades to full
                    // opacity over 100 ms.
                    startDelay = 1000
                    start()
                }
                // The empty tap handler on the root consumes taps so content underneath does not
                // react; hide removes it with clearTouchHandling.
                doOnTap {
                    // consume taps.
                }
            }
        }
        dispatchUpdate()
    }

    fun hide() {
        visible = false
        CoroutinesHelper.ui {
            // Cancelling first stops a delayed fade from raising alpha back to 1 after the overlay
            // is hidden.
            alphaAnimator?.cancel()
            style {
                alpha = 0f
                setTranslationX(10000f)
            }
            visible = false
            clearTouchHandling()
        }
        dispatchUpdate()
    }
}
