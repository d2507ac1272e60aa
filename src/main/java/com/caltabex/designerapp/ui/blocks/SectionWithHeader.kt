/*
 * Builds a navigation screen laid out as a vertical column of a header block, a content block that
 * takes the leftover space and a loading indicator, plus an absolutely placed image strip just
 * outside its left edge. Mounting wires each block to navigation events: on entering, the strip
 * and content slide in from one screen width to the right, and on going out they slide back there.
 * On leave and return events the content moves to and from a quarter screen width left, unless
 * lockAdvanceAnimation is set, in which case it snaps straight to rest. Every animation hands
 * control back through the navigation callback, and render applies the optional background color.
 */
package com.caltabex.designerapp.ui.blocks

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.view.View
import com.facebook.yoga.YogaFlexDirection
import com.facebook.yoga.YogaPositionType
import com.caltabex.uiblocks.Global
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.ImageBlock
import com.caltabex.uiblocks.getDp
import com.caltabex.uiblocks.navigation.Navigation
import com.caltabex.uiblocks.navigation.NavigationTarget

/**
 * Open so subclasses can replace navHeader or add to the layout built in init.
 */
open class SectionWithHeader(context: Context) : NavigationTarget(context) {

    /**
     * Added between the image strip and content, so it sits at the top of the column.
     */
    open val navHeader: UIBlock = NavigationHeader(context)
    /**
     * Gets flex 1 below, so it grows to fill whatever height the header and loading indicator
     * leave.
     */
    val content: UIBlock = UIBlock(context)
    val loadingIndicator = LoadingIndicator(context)

    /**
     * Applied on each render when set; while null, render leaves the block's background color as
     * it is.
     */
    var background: Int? = null

    init {
        mount {

            style {
                // A column with flex 1 stacks the children top to bottom and stretches the section
                // over its parent.
                flexDirection = YogaFlexDirection.COLUMN
                flex = 1f
            }

            // Stretched image strip placed just left of the section, sliding in and out with it
            ImageBlock(this) {
                style {
                    positionType = YogaPositionType.ABSOLUTE
                    // The strip's top sits 48 below the top safe area inset converted by getDp;
                    // for an inset of 24 that gives 72. The bottom works the same way from the
                    // bottom inset.
                    top = Global.SafeArea.top.getDp() + 48f
                    bottom = Global.SafeArea.bottom.getDp() + 48f
                    // A left of -48 with a width of 48 puts the whole strip just outside the
                    // section's left edge.
                    left = -48f
                    width = 48f
                }
                // Inline data URL image, stretched to the strip's full width and height.
                url = "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAACAAAAABCAYAAAC/iqxnAAAAJElEQVQYV2NkwA8YGRgYYBikkgmqHEYjyyOrY4bqA9EgtTj5AAZ3ACdK5y+hAAAAAElFTkSuQmCC"
                resizeMode = ImageBlock.Resize.STRETCH
                // Starts one screen width to the right and fully transparent, then slides to 0
                // while fading in.
                animateNavigateInto { callback ->
                    ObjectAnimator.ofPropertyValuesHolder(
                            layout,
                            PropertyValuesHolder.ofFloat(View.TRANSLATION_X, Global.width.toFloat(), 0f),
                            PropertyValuesHolder.ofFloat(View.ALPHA, 0f, 1f)
                    ).apply {
                        duration = Navigation.TRANSITION_ANIMATION_DURATION
                        addListener(object : Animator.AnimatorListener {
                            override fun onAnimationRepeat(animation: Animator) = Unit
                            override fun onAnimationEnd(animation: Animator) {
                                // The callback is nullable, so it is skipped when absent. Android
                                // also calls onAnimationEnd after a cancel, so navigation still
                                // goes on if the animation is cut short.
                                callback?.invoke()
                            }

                            override fun onAnimationCancel(animation: Animator) = Unit
                            override fun onAnimationStart(animation: Animator) = Unit
                        })
                        start()
                    }
                }
                // With only end values given, ObjectAnimator starts from the current translation
                // and alpha, so going out works from wherever the strip is now.
                animateNavigateOut { callback ->
                    ObjectAnimator.ofPropertyValuesHolder(
                            layout,
                            PropertyValuesHolder.ofFloat(View.TRANSLATION_X, Global.width.toFloat()),
                            PropertyValuesHolder.ofFloat(View.ALPHA, 0f)
                    ).apply {
                        duration = Navigation.TRANSITION_ANIMATION_DURATION
                        addListener(object : Animator.AnimatorListener {
                            override fun onAnimationRepeat(animation: Animator) = Unit
                            override fun onAnimationEnd(animation: Animator) {
                                callback?.invoke()
                            }

                            override fun onAnimationCancel(animation: Animator) = Unit
                            override fun onAnimationStart(animation: Animator) = Unit
                        })
                        start()
                    }
                }
            }

            add(navHeader)

            content.apply {

                style {
                    flex = 1f
                    backgroundColor = UIConstants.Colors.background.CONTENT_BACKGROUND
                    // Hidden at rest, so the content does not show in place before its entering
                    // slide begins.
                    alpha = 0f
                }

                animateNavigateInto { callback ->
                    style {
                        // Made visible right before the slide starts; the content only moves and
                        // does not fade.
                        alpha = 1f
                    }
                    ObjectAnimator.ofPropertyValuesHolder(
                            layout,
                            PropertyValuesHolder.ofFloat(View.TRANSLATION_X, Global.width.toFloat(), 0f)
                    ).apply {
                        addListener(object : Animator.AnimatorListener {
                            override fun onAnimationRepeat(animation: Animator) = Unit
                            override fun onAnimationEnd(animation: Animator) {
                                callback?.invoke()
                            }

                            override fun onAnimationCancel(animation: Animator) = Unit
                            override fun onAnimationStart(animation: Animator) = Unit
                        })
                        duration = Navigation.TRANSITION_ANIMATION_DURATION
                        start()
                    }
                }
                // Slides from its current position to one screen width right, with no change in
                // alpha.
                animateNavigateOut { callback ->
                    ObjectAnimator.ofPropertyValuesHolder(
                            layout,
                            PropertyValuesHolder.ofFloat(View.TRANSLATION_X, Global.width.toFloat())
                    ).apply {
                        addListener(object : Animator.AnimatorListener {
                            override fun onAnimationRepeat(animation: Animator) = Unit
                            override fun onAnimationEnd(animation: Animator) {
                                callback?.invoke()
                            }

                            override fun onAnimationCancel(animation: Animator) = Unit
                            override fun onAnimationStart(animation: Animator) = Unit
                        })
                        duration = Navigation.TRANSITION_ANIMATION_DURATION
                        start()
                    }
                }
                animateNavigateLeave { callback ->
                    if (!this@SectionWithHeader.lockAdvanceAnimation) {
                        ObjectAnimator.ofPropertyValuesHolder(
                                layout,
                                PropertyValuesHolder.ofFloat(View.TRANSLATION_X, Global.width / -4f)
                        ).apply {
                            addListener(object : Animator.AnimatorListener {
                                override fun onAnimationRepeat(animation: Animator) = Unit
                                override fun onAnimationEnd(animation: Animator) {
                                    callback?.invoke()
                                }

                                override fun onAnimationCancel(animation: Animator) = Unit
                                override fun onAnimationStart(animation: Animator) = Unit
                            })
                            duration = Navigation.TRANSITION_ANIMATION_DURATION
                            start()
                        }
                    } else {
                        // Animation locked: reset position and visibility right away
                        style {
                            translationX = 0f
                            alpha = 1f
                        }
                        callback?.invoke()
                    }
                }
                // Brings the content back from a leave event.
                animateNavigateReturn { callback ->
                    if (!this@SectionWithHeader.lockAdvanceAnimation) {
                        // Forces the content visible before it slides back.
                        style {
                            alpha = 1f
                        }
                        ObjectAnimator.ofPropertyValuesHolder(
                                layout,
                                PropertyValuesHolder.ofFloat(View.TRANSLATION_X, Global.width / -4f, 0f)
                        ).apply {
                            addListener(object : Animator.AnimatorListener {
                                override fun onAnimationRepeat(animation: Animator) = Unit
                                override fun onAnimationEnd(animation: Animator) {
                                    callback?.invoke()
                                }

                                override fun onAnimationCancel(animation: Animator) = Unit
                                override fun onAnimationStart(animation: Animator) = Unit
                            })
                            duration = Navigation.TRANSITION_ANIMATION_DURATION
                            start()
                        }
                    } else {
                        // Animation locked: reset position and visibility right away
                        style {
                            translationX = 0f
                            alpha = 1f
                        }
                        callback?.invoke()
                    }
                }
            }
            // Added after the header, so the content fills the middle of the column.
            add(content)

            // Added last, so it comes after the content in the column.
            add(loadingIndicator)
        }

        render {
            // With no background set, nothing happens; setting it back to null leaves the last
            // color in place.
            background?.let { bkg ->
                style {
                    backgroundColor = bkg
                }
            }
        }

    }
}
