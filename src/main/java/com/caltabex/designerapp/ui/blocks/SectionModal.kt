/*
 * A bottom-sheet navigation screen: a black full-screen overlay sits behind a white panel pinned
 * to the bottom edge, and the panel holds a header bar (close icon, title, divider) above a
 * vertical scroll area. Four navigation hooks each run a ValueAnimator between 0 and 1 for the
 * shared transition duration. Entering and exiting feed transition, which slides the panel and
 * fades the overlay. Leaving and returning feed transitionBack, which only fades the panel.
 * Callers invoke updatedContent after changing the content so the scroll area's height is capped
 * below the top safe area.
 */
package com.caltabex.designerapp.ui.blocks

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import androidx.core.view.ViewCompat
import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaPositionType
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.designerapp.ui.blocks.atomic.VerticalScrollBlock
import com.caltabex.uiblocks.components.Vector
import com.caltabex.uiblocks.Global
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIConstants.Colors
import com.caltabex.uiblocks.getDp
import com.caltabex.uiblocks.navigation.Navigation
import com.caltabex.uiblocks.navigation.NavigationTarget
import timber.log.Timber

open class SectionModal(context: Context) : NavigationTarget(context) {

    override val retainPrevious: Boolean = true
    private lateinit var overlay: UIBlock
    lateinit var wrapper: UIBlock
    lateinit var header: UIBlock
    lateinit var content: VerticalScrollBlock
    /**
     * Extra vertical offset in dp that transition adds to the panel's translationY on every frame,
     * so at value 1 the panel rests exactly at this offset.
     */
    var position: Float = 0f
    lateinit var headerWrapper: UIBlock
    lateinit var loadingIndicator: LoadingIndicator

    init {

        mount {

            // The root starts at alpha 0 and stays hidden until the first frame of transition or
            // transitionBack sets it to 1, after the panel has been placed.
            style {
                flex = 1f
                alpha = 0f
            }

            loadingIndicator = LoadingIndicator {}

            // Absolute with all edges at 0, so it covers the whole modal; transition drives its
            // alpha from 0 to 1 as the panel slides in.
            overlay = UIBlock {
                setRipple = false
                style {
                    positionType = YogaPositionType.ABSOLUTE
                    positionAll = 0f
                    backgroundColor = Colors.foreground.BLACK
                }
                // Only a plain TAP closes the modal; other touch types reaching this handler are
                // ignored.
                doOnTap { touchType ->
                    if (touchType == UIBlock.TouchType.TAP) {
                        Timber.d("sectionModal >> exit by press background")
                        clearTouchHandling()
                        MainActivity.navigation.back()
                    }
                }
            }

            // Absolute with bottom 0, so the panel hugs the bottom edge and its height comes from
            // its children; translationY in transition moves it off and onto the screen.
            wrapper = UIBlock {
                style {
                    backgroundColor = Colors.background.WHITE
                    positionType = YogaPositionType.ABSOLUTE
                    bottom = 0f
                }

                headerWrapper = UIBlock {
                    style {
                        minHeight = 40f
                        backgroundColor = Colors.foreground.WHITE
                        alignItems = YogaAlign.CENTER
                    }
                    UIBlock {
                        style {
                            height = 48f
                            backgroundColor = Colors.background.WHITE
                            widthPercent = 100f
                            alignItems = YogaAlign.FLEX_START
                        }
                        Vector {
                            style {
                                height = 48f
                                width = 48f
                                // The left margin matches the horizontal safe area, so the icon is
                                // not placed under a display inset.
                                marginLeft = Global.SafeArea.horizontal.getDp()
                            }
                            CloseIcon(this)
                        }
                        // Dragging the top bar down far enough closes the sheet.
                        doOnTap(DragEndHandler(this@SectionModal), DragMoveHandler(this@SectionModal))
                    }
                    header = UIBlock(HeaderTitleBlock)
                    UIBlock(HeaderDividerBlock)
                }
                // Its height is left to the content until updatedContent caps it.
                content = VerticalScrollBlock(ScrollBlock(this@SectionModal))
            }
        }

        // Runs 0 to 1 through transition, so the panel slides up while the overlay fades in; the
        // completion, when not null, runs once the animator ends.
        animateNavigateInto { completion ->
            val animation = ValueAnimator.ofFloat(0f, 1f)
            animation.duration = Navigation.TRANSITION_ANIMATION_DURATION
            animation.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animator: Animator) {
                    completion?.invoke()
                }
            })
            animation.addUpdateListener { transition(it.animatedValue as Float) }
            animation.start()
        }

        // This is the reverse of entering: 1 to 0 through transition, so the panel slides down and
        // the overlay fades out.
        animateNavigateOut { completion ->
            val animation = ValueAnimator.ofFloat(1f, 0f)
            animation.duration = Navigation.TRANSITION_ANIMATION_DURATION
            animation.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animator: Animator) {
                    completion?.invoke()
                }
            })
            animation.addUpdateListener { transition(it.animatedValue as Float) }
            animation.start()
        }

        // Leaving uses transitionBack instead, so the panel fades from 1 to 0 in place while the
        // overlay stays hidden.
        animateNavigateLeave { completion ->
            val animation = ValueAnimator.ofFloat(1f, 0f)
            animation.duration = Navigation.TRANSITION_ANIMATION_DURATION
            animation.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animator: Animator) {
                    completion?.invoke()
                }
            })
            animation.addUpdateListener { transitionBack(it.animatedValue as Float) }
            animation.start()
        }

        animateNavigateReturn { completion ->
            val animation = ValueAnimator.ofFloat(0f, 1f)
            animation.duration = Navigation.TRANSITION_ANIMATION_DURATION
            animation.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animator: Animator) {
                    completion?.invoke()
                }
            })
            animation.addUpdateListener { transitionBack(it.animatedValue as Float) }
            animation.start()
        }
    }

    /**
     * Caps the scroll area at the smaller of its content height and the screen height minus the
     * top safe area, the header height and MIN_MARGIN_TO_TOP. With a screen of 800, a safe top of
     * 24 and a header of 96, the cap is 800 - 24 - 96 - 48 = 632. Content measuring 900 becomes
     * 632, while content measuring 300 keeps 300.
     */
    fun updatedContent() {
        content.contentWrapper.layout.let {

            // Heights can only be read once a layout pass has completed with none pending;
            // otherwise the cap is computed in a one-shot listener after the next layout.
            if (ViewCompat.isLaidOut(it) && !it.isLayoutRequested) {
                Timber.d("SectionModal >> initial content ${it.height.getDp()} // global height ${Global.height.getDp()} // Top safe ${Global.SafeArea.top.getDp()} // ${headerWrapper.layout.height.getDp()}")
                content.style {
                    // Keep the modal below the top safe area with a minimal margin
                    height = minOf(
                        it.height.getDp(),
                        Global.height.getDp() - Global.SafeArea.top.getDp() -
                                headerWrapper.layout.height.getDp() - MIN_MARGIN_TO_TOP
                    )
                }
            } else {
                it.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int,
                    ) {
                        // The listener removes itself first, so the cap is applied once per call
                        // and is not reapplied on later layouts.
                        view.removeOnLayoutChangeListener(this)

                        Timber.d(
                            "SectionModal >> initial content ${view.height.getDp()} " +
                                    "// global height ${Global.height.getDp()} " +
                                    "// Top safe ${Global.SafeArea.top.getDp()} " +
                                    "// ${headerWrapper.layout.height.getDp()}"
                        )
                        content.style {
                            // Keep the modal below the top safe area with a minimal margin
                            height = minOf(
                                view.height.getDp(),
                                Global.height.getDp() - Global.SafeArea.top.getDp() -
                                        headerWrapper.layout.height.getDp() - MIN_MARGIN_TO_TOP
                            )
                        }
                    }
                })
            }
            // A layout is requested in both branches; in the waiting branch this layout pass is
            // what fires the listener.
            it.requestLayout()
        }

    }

    /**
     * The panel's offset below its resting place shrinks linearly with value, from 1.5 screen
     * heights to none. On a screen 800 tall, value 0 gives position + 1200, value 0.5 gives
     * position + 600, and value 1 gives position alone; the overlay alpha simply equals value.
     */
    open fun transition(value: Float) {
        val inverseValue = 1f - value
        overlay.style {
            alpha = value
        }
        wrapper.style {
            translationY = position + (inverseValue * Global.height.getDp() * 1.5f)
        }
        style {
            alpha = 1f
        }
    }

    /**
     * The overlay is forced fully transparent and the panel's translationY is left unchanged, so
     * only the panel's opacity follows value.
     */
    open fun transitionBack(value: Float) {
        overlay.style {
            alpha = 0f
        }
        wrapper.style {
            alpha = value
        }
        style {
            alpha = 1f
        }
    }

    companion object {
        const val DISPLACEMENT_TO_DISMISS = 96f
        /**
         * The gap in dp that updatedContent keeps between the top safe area and the header.
         */
        const val MIN_MARGIN_TO_TOP = 48f
    }

}
