/*
 * Shows innerContent as a modal overlay on the current navigation screen. Once mounted, the popup
 * stacks a full-screen tap blocker, a half-transparent black backdrop and a centered wrapper. The
 * wrapper holds a white header with a close icon above a scroll block that carries the content.
 * open() adds the popup to the current screen and either animates it in or makes it visible at
 * once. Both entry paths register close() with navigation.captureBack, and close() is reached only
 * through that captured back action. close() animates out, removes the popup and runs the close
 * callback. resize() caps the scroll height at the content height plus padding and records the
 * content width in the shared WIDTH.
 */
package com.caltabex.designerapp.ui.blocks.popup

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.view.View
import androidx.core.view.ViewCompat
import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaEdge
import com.facebook.yoga.YogaFlexDirection
import com.facebook.yoga.YogaJustify
import com.facebook.yoga.YogaPositionType
import com.caltabex.designerapp.R
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.designerapp.ui.blocks.atomic.VerticalScrollBlock
import com.caltabex.uiblocks.Global
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.Vector
import com.caltabex.uiblocks.getDp
import com.caltabex.uiblocks.getPx
import com.caltabex.uiblocks.navigation.Navigation
import com.caltabex.uiblocks.utils.CoroutinesHelper
import java.util.UUID
import kotlinx.coroutines.delay

class Popup(context: Context, private val innerContent: UIBlock) : UIBlock(context) {

    private val background = UIBlock(context)
    private val blocker = UIBlock(context)
    private val wrapper = UIBlock(context)
    private val header = UIBlock(context)
    private val closeButton = Vector(context)
    private val scroll = VerticalScrollBlock(context)
    private val popupWindow = UIBlock(context)

    companion object {

        const val PADDING = 16f
        // Shared by every Popup instance; each resize() overwrites it with that popup's content
        // width in dp, so it holds the value from whichever popup was resized last.
        var WIDTH = 0f

    }

    /**
     * While true, taps on the blocker do not navigate back; the close button is unaffected.
     */
    private var noDismissable = false
    /**
     * Keeps the id returned by setKeyboardAwareness when noDismissUntilKeyboard registers its
     * listener.
     */
    private var keyboardAwarenessUUID: UUID? = null

    /**
     * Turns off backdrop dismissal for the popup's whole life and removes the blocker's tap ripple
     * to match.
     */
    fun noDismiss() {
        noDismissable = true
        blocker.noRippleEffect = true
    }

    /**
     * Dismissal comes back on at whichever happens first: the keyboard being shown, or 2000 ms
     * after this call. The cast means the context must be a MainActivity, or this throws
     * ClassCastException.
     */
    fun noDismissUntilKeyboard() {
        noDismissable = true
        blocker.noRippleEffect = true
        keyboardAwarenessUUID = (context as MainActivity).setKeyboardAwareness(object : MainActivity.KeyboardAware {
            override fun onShow() {
                noDismissable = false
                blocker.noRippleEffect = false
            }
        })

        CoroutinesHelper.ui {
            delay(2000)
            noDismissable = false
            blocker.noRippleEffect = false
        }
    }

    init {
        mount {
            // The root fills its parent absolutely, and its high elevation keeps it above the
            // screen content. Its padding adds the safe-area insets, converted to dp, so the
            // window stays clear of the system bars.
            style {
                elevation = 128f
                positionAll = 0f
                positionType = YogaPositionType.ABSOLUTE
                paddingTop = 32f + Global.SafeArea.top.getDp()
                paddingBottom = 32f + Global.SafeArea.bottom.getDp()
                paddingHorizontal = PADDING + Global.SafeArea.horizontal.getDp()

                justifyContent = YogaJustify.CENTER
                alignItems = YogaAlign.CENTER
            }

            blocker.style {
                positionType = YogaPositionType.ABSOLUTE
                positionAll = 0f
            }
            // Only a plain TAP dismisses, and only while noDismissable is false.
            blocker.doOnTap {
                if (it == TouchType.TAP && !noDismissable) MainActivity.navigation.back()
            }

            background.style {
                alpha = 0.5f
                backgroundColor = UIConstants.Colors.background.BLACK
                positionType = YogaPositionType.ABSOLUTE
                positionAll = 0f
            }

            wrapper.style {
                flex = 1f

                justifyContent = YogaJustify.CENTER
                alignContent = YogaAlign.CENTER

                // Together with flex 1, this caps the window at 360 on wide screens while letting
                // it grow vertically.
                maxWidth = 360f
            }

            header.style {
                height = 48f
                widthPercent = 100f

                justifyContent = YogaJustify.FLEX_END

                flexDirection = YogaFlexDirection.ROW
                backgroundColor = UIConstants.Colors.background.WHITE
            }
            header.add(closeButton)

            closeButton.style {
                minWidth = 48f
                closeButton.shape = R.drawable.close
                closeButton.size = 32f
                closeButton.color = UIConstants.Colors.background.BLACK
            }
            closeButton.doOnTap {
                if (it == TouchType.TAP) {
                    MainActivity.navigation.back()
                }
            }

            scroll.style {
                backgroundColor = UIConstants.Colors.background.WHITE
            }
            // setContentPadding takes pixels, hence the dp-to-px conversion.
            scroll.setContentPadding(YogaEdge.ALL, 8f.getPx())
            scroll.add(innerContent)

            popupWindow.add(scroll)
            popupWindow.style {
                flex = 1f

                alignItems = YogaAlign.CENTER
                justifyContent = YogaJustify.CENTER
            }

            resize()

            wrapper.add(popupWindow)

            scroll.updateLayout()

            // Children drawn later sit above earlier ones, so the wrapper ends up on top of the
            // backdrop, which sits on top of the blocker.
            add(blocker)
            add(background)
            add(wrapper)

            // Starting fully transparent lets navigateIn fade up from 0; snap() jumps both values
            // straight to 1.
            layout.alpha = 0f
            wrapper.layout.alpha = 0f
        }
    }

    /**
     * If the content is already measured with no pending layout, the cap is applied now. Otherwise
     * a one-shot listener removes itself and applies the cap after the next layout. For example,
     * content 400 px tall gets a max height of 400 px plus 16 dp in px. WIDTH is read immediately,
     * so before the first layout pass it is 0.
     */
    fun resize() {
        val innerView = innerContent.layout as View
        if (ViewCompat.isLaidOut(innerView) && !innerView.isLayoutRequested) {
            scroll.style.setMaxHeight(innerView.height + PADDING.getPx())
            scroll.layout.requestLayout()
        } else {
            innerView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    view.removeOnLayoutChangeListener(this)
                    scroll.style.setMaxHeight(innerView.height + PADDING.getPx())
                    scroll.layout.requestLayout()
                }
            })
        }

        innerContent.layout.requestLayout()

        WIDTH = innerContent.layout.width.getDp()
    }

    /**
     * Treats the content as amount rows of equal height and scrolls to the top of row position.
     * For example, a 900 px height plus 48 px padding is 948; with amount 10 and position 3 that
     * gives 94.8 × 3 = 284.4, truncated to 284.
     */
    fun scrollToRow(position: Int, amount: Int) {
        val innerView = innerContent.layout as View
        if (ViewCompat.isLaidOut(innerView) && !innerView.isLayoutRequested) {
            scroll.scrollView.scrollTo(0, ((innerView.height + PADDING.getPx()) / amount * position).toInt())
        } else {
            innerView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    view.removeOnLayoutChangeListener(this)

                    scroll.scrollView.scrollTo(0, ((view.height + PADDING.getPx()) / amount * position).toInt())
                }
            })
        }
    }

    private var closeCallback: (() -> Unit)? = null

    /**
     * Does nothing when the current navigation screen is not a UIBlock. Adding the popup and
     * starting the transition run inside a UI coroutine.
     */
    fun open(isSnap: Boolean = false) {
        (MainActivity.navigation.current as? UIBlock)?.let { uiBlock ->
            CoroutinesHelper.ui {
                uiBlock.add(this@Popup)

                if (isSnap) snap()
                else navigateIn()
            }
        }
    }

    private fun close() {
        // Clears the blocker's tap handler so further taps during the fade-out cannot trigger
        // another back.
        blocker.doOnTap { }

        (MainActivity.navigation.current as? UIBlock)?.let { uiBlock ->
            CoroutinesHelper.ui {
                navigateOut {
                    uiBlock.remove(this@Popup)
                    closeCallback?.invoke()
                }
            }
        }
    }

    fun doOnClose(callback: () -> Unit) {
        closeCallback = callback
    }

    /**
     * Rerunning resize after every layout update keeps the scroll height cap in step with content
     * changes.
     */
    override fun updateLayout() {
        super.updateLayout()

        resize()
    }

    internal fun navigateIn() {
        ObjectAnimator
            .ofFloat(layout, "alpha", layout.alpha, 1f).apply {
                duration = (Navigation.TRANSITION_ANIMATION_DURATION / 3)
            }
            .start()

        // The starting scale is derived from the outer alpha: it is 0.9 at alpha 0 and 0.95 at
        // alpha 0.5. This lets a popup that is already partly visible continue without a jump.
        val scaleX = PropertyValuesHolder.ofFloat(View.SCALE_X, 0.9f + (layout.alpha * 0.1f), 1f)
        val scaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.9f + (layout.alpha * 0.1f), 1f)
        val alpha = PropertyValuesHolder.ofFloat(View.ALPHA, layout.alpha, 1f)

        ObjectAnimator
            .ofPropertyValuesHolder(wrapper.layout, scaleX, scaleY, alpha)
            .apply {
                // The window starts one sixth of the transition in, so the backdrop is already
                // fading when the window scales up. Both animations last one third of the
                // transition.
                startDelay = (Navigation.TRANSITION_ANIMATION_DURATION / 6)
                duration = (Navigation.TRANSITION_ANIMATION_DURATION / 3)
            }
            .start()

        MainActivity.navigation.captureBack {
            close()
        }
    }

    /**
     * Makes the popup visible with no animation, forces a layout update, and registers the same
     * back handler as navigateIn.
     */
    internal fun snap() {
        layout.alpha = 1f
        wrapper.layout.alpha = 1f
        wrapper.layout.scaleX = 1f
        wrapper.layout.scaleY = 1f

        dispatchUpdate()

        MainActivity.navigation.captureBack {
            close()
        }
    }

    /**
     * Both the outer fade and the window animation last half the transition, and callback is tied
     * only to the end of the outer fade.
     */
    private fun navigateOut(callback: () -> Unit) {
        // Re-add the blocker so it sits on top and swallows touches while closing
        layout.removeView(blocker.layout)
        layout.addView(blocker.layout)

        ObjectAnimator
            .ofFloat(layout, "alpha", layout.alpha, 0f).apply {
                duration = (Navigation.TRANSITION_ANIMATION_DURATION / 2)
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animator: Animator) {
                    }

                    override fun onAnimationEnd(animator: Animator) {
                        callback.invoke()
                    }

                    override fun onAnimationCancel(animator: Animator) {
                    }

                    override fun onAnimationStart(animator: Animator) {
                    }
                })
            }
            .start()

        // On the way out, the window shrinks from its current scale toward 0.9 while it fades to
        // 0.
        val scaleX = PropertyValuesHolder.ofFloat(View.SCALE_X, 0.9f + (layout.alpha * 0.1f), 0.9f)
        val scaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.9f + (layout.alpha * 0.1f), 0.9f)
        val alpha = PropertyValuesHolder.ofFloat(View.ALPHA, layout.alpha, 0f)

        ObjectAnimator
            .ofPropertyValuesHolder(wrapper.layout, scaleX, scaleY, alpha)
            .apply {
                duration = (Navigation.TRANSITION_ANIMATION_DURATION / 2)
            }
            .start()
    }

}
