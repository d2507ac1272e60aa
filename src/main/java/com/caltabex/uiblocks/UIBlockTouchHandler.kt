/*
 * Turns the raw touch events of one UIBlock's layout into tap, long-press, move and pinch
 * callbacks. onTouch hands each event to onTouchDigest. A down starts a delayed coroutine that
 * reports LONG_PRESS, unless movement past a threshold cancels it first. Up or cancel goes through
 * onEnd, which reports TAP, LONG_PRESS_END or MOVE_END on the UI thread. The companion's
 * pendingTouchJobs and longpressCancel, together with UIBlock.cancelTapEventHandling, are shared
 * by every handler, so one block's gesture can suppress or end another's.
 */
package com.caltabex.uiblocks

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.MotionEvent
import android.view.View
import com.caltabex.uiblocks.utils.CoroutinesHelper
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.math.sqrt
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import timber.log.Timber

/**
 * All UIBlock have a touch handler
 * This touch handler, digest all gesture made on UIBlock and make convenients call backs
 *
 */
class UIBlockTouchHandler(private val block: UIBlock) : View.OnTouchListener {

    /**
     * x0/y0 hold the layout's screen position, converted by getDp, at the last down; x1/y1 hold it
     * at the latest move, so moveCallback can include movement of the block itself.
     */
    private var x0 = 0f
    private var y0 = 0f
    private var x1 = 0f
    private var y1 = 0f
    /**
     * Set once a pointer moves more than 16 units from its start; it turns the end event into
     * MOVE_END and enables moveCallback.
     */
    private var tapCancel = false
    private var touchJob: Job? = null
    /**
     * True once the long-press delay has elapsed, which makes onEnd take the LONG_PRESS_END path.
     */
    private var longTouchInProgress = false

    var moveCallback: ((xValue: Float, yValue: Float) -> Unit)? = null
    /**
     * Receives two distances between pointer ids 0 and 1, at their start points and now, in raw
     * event units.
     */
    var pinchCallback: ((mm0: Float, mm1: Float) -> Unit)? = null
    var tapCallback: (type: UIBlock.TouchType) -> Unit = {}

    /**
     * Overwritten in each move loop pass, so it holds the distance of the last pointer processed
     * from its own start point, not a running sum.
     */
    private var accumulatedMove = 0f

    private class TouchTrack {
        var x0 = 0f
        var y0 = 0f
        var x = 0f
        var y = 0f
    }

    /**
     * Keyed by pointer id. Entries are created on demand and never removed, and their start points
     * are rewritten on each down.
     */
    private val touchs = mutableMapOf<Int, TouchTrack>()

    private fun getTouch(n: Int): TouchTrack {
        if (!touchs.containsKey(n))
            touchs[n] = TouchTrack()
        return touchs[n]!!
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        onTouchDigest(event)
        // Whether the view consumes the event depends only on block.captureEvent, not on the
        // digest result.
        return block.captureEvent
    }

    /**
     * Stop the long touch event handling
     */
    fun cancelOnGoingLongPress() {
        longTouchInProgress = false
        touchJob?.cancel()
        touchJob = null
        // Both flags are global, so a pending LONG_PRESS or LONG_PRESS_END in any handler is
        // suppressed. longpressCancel is cleared only on ACTION_UP.
        UIBlock.cancelTapEventHandling = true
        longpressCancel = true
    }

    private fun onEnd(cancel: Boolean) {
        // Acts only if a down registered this handler, so a second end for the same gesture does
        // nothing.
        if (pendingTouchJobs.contains(this)) {
            pendingTouchJobs.remove(this)
            block.layout.isPressed = false
            touchJob?.cancel()
            touchJob = null

            if (longTouchInProgress) {
                // The posted block re-checks the global flags when it runs, so a cancel issued in
                // the meantime still stops the vibration and callback.
                CoroutinesHelper.ui {
                    if (!UIBlock.cancelTapEventHandling && !longpressCancel) {
                        val v = block.context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            v.vibrate(VibrationEffect.createOneShot(40, VibrationEffect.DEFAULT_AMPLITUDE))
                        } else {
                            // deprecated in API 26
                            @Suppress("DEPRECATION")
                            v.vibrate(TimeUnit.MILLISECONDS.toMillis(40))
                        }
                        tapCallback(UIBlock.TouchType.LONG_PRESS_END)
                    }
                    longTouchInProgress = false
                }
            } else {

                if (!cancel && !tapCancel) {
                    CoroutinesHelper.ui {
                        if (!UIBlock.cancelTapEventHandling)
                            tapCallback(UIBlock.TouchType.TAP)
                    }
                } else {
                    CoroutinesHelper.ui {
                        // A moved or cancelled gesture also sets the global flag, which stops TAP
                        // from being delivered by any other handler whose posted block has not run
                        // yet.
                        UIBlock.cancelTapEventHandling = true
                        tapCallback(UIBlock.TouchType.MOVE_END)
                    }
                }
            }
            tapCancel = false
            // Ends the next still-pending handler with the same cancel value. Each call removes
            // its handler first, so the chain empties the set and then stops.
            pendingTouchJobs.firstOrNull()?.onEnd(cancel)
            accumulatedMove = 0.0f
        }
    }

    /**
     * Touch event digestion code
     */
    fun onTouchDigest(event: MotionEvent, offsets: Pair<Float, Float>? = null): Boolean {
        val pc = event.pointerCount
        var res = false

        when (event.actionMasked) {
            MotionEvent.ACTION_POINTER_UP -> {
                // When going from two pointers to one, rebasing both start points to the current
                // positions keeps later distances from jumping.
                if (event.pointerCount < 3) {
                    getTouch(0).also {
                        it.x0 = it.x
                        it.y0 = it.y
                    }
                    getTouch(1).also {
                        it.x0 = it.x
                        it.y0 = it.y
                    }
                    tapCallback(UIBlock.TouchType.PINCH_END)
                }
            }
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN -> {
                tapCancel = false
                intArrayOf(0, 0).also { block.layout.getLocationOnScreen(it) }.run {
                    x0 = getDp(get(0))
                    y0 = getDp(get(1))
                }

                block.dismissKeyboard()

                if (pc > 0) {
                    for (i in 0 until pc) {
                        var x = event.getX(i)
                        var y = event.getY(i)
                        if (offsets != null) {
                            x += offsets.first
                            y += offsets.second
                            // Example: layout at px (100,200), size 300x100, touch at (150,250)
                            // after offsets. That is a hit, stored locally as (50,50). With
                            // several pointers, res reflects only the last one.
                            res = x >= getPx(x0) && y >= getPx(y0) && (x <= getPx(x0) + block.layout.width) && (y <= getPx(y0) + block.layout.height)
                            x -= getPx(x0)
                            y -= getPx(y0)
                        } else
                            res = true
                        getTouch(event.getPointerId(i)).also {
                            it.x = x
                            it.y = y
                            it.x0 = it.x
                            it.y0 = it.y
                            // Only the first pointer sets the tap point that rippleEffect uses as
                            // the hotspot.
                            if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                                block.tapPointX = it.x0
                                block.tapPointY = it.y0
                                if (block.showTapPoint)
                                    Timber.d("TAPPOINT ${block.tapPointX} x ${block.tapPointY} (${offsets?.first} x ${offsets?.second})")
                            }
                        }
                    }
                }

                if (res) {
                    rippleEffect()
                    UIBlock.cancelTapEventHandling = false
                    touchJob?.cancel()
                    // Restarted on every hit down. After LONG_PRESS_TIME ms, if not cancelled, it
                    // marks the long press and posts LONG_PRESS to the UI thread.
                    touchJob = CoroutinesHelper.background {
                        delay(LONG_PRESS_TIME)
                        if (isActive) {
                            longTouchInProgress = true
                            if (!UIBlock.cancelTapEventHandling) {
                                CoroutinesHelper.ui {
                                    tapCallback(UIBlock.TouchType.LONG_PRESS)
                                    touchJob = null
                                }
                            }
                        }
                    }
                    pendingTouchJobs.add(this)
                }
            }
            MotionEvent.ACTION_MOVE -> {
                // The position is re-read because the block may have moved since the down; local
                // coordinates are taken against its current place.
                intArrayOf(0, 0).also { block.layout.getLocationOnScreen(it) }.run {
                    x1 = getDp(get(0))
                    y1 = getDp(get(1))
                }
                if (pc > 0) {
                    for (i in 0 until pc) {
                        getTouch(event.getPointerId(i)).also {
                            var x = event.getX(i)
                            var y = event.getY(i)

                            if (offsets != null) {
                                x += offsets.first
                                y += offsets.second

                                x -= getPx(x1)
                                y -= getPx(y1)
                            }
                            it.x = x
                            it.y = y
                            val dx = abs(it.x - it.x0)
                            val dy = abs(it.y - it.y0)
                            accumulatedMove = sqrt(dx * dx + dy * dy)
                        }
                    }
                }

                // Example: start (10,10), now (20,22) gives about 15.6, so the tap survives;
                // (22,22) gives about 17.0, which cancels the tap and the long press.
                if (accumulatedMove > 16.0f) {
                    tapCancel = true
                    longTouchInProgress = false
                    touchJob?.cancel()
                    touchJob = null
                }

                if (event.pointerCount == 1) {
                    if (tapCancel) {
                        getTouch(event.getPointerId(event.actionIndex)).also {
                            // Total displacement since the down: the block's own shift in screen
                            // position plus the finger's shift within it.
                            moveCallback?.invoke((x1 - x0) + getDp(it.x - it.x0), (y1 - y0) + getDp(it.y - it.y0))
                        }
                    }
                } else {
                    pinchCallback?.let { callback ->
                        val touch0 = getTouch(0)
                        val touch1 = getTouch(1)
                        // distance between the two pointers at start and now
                        val dx0 = touch0.x0 - touch1.x0
                        val dy0 = touch0.y0 - touch1.y0
                        val dx = touch0.x - touch1.x
                        val dy = touch0.y - touch1.y
                        // Example: pointers at (0,0) and (30,40) at start, and at (0,0) and
                        // (60,80) now, give callback(50, 100).
                        callback(sqrt(dx0 * dx0 + dy0 * dy0), sqrt(dx * dx + dy * dy))
                    }
                }
            }
            MotionEvent.ACTION_UP -> {
                onEnd(false)

                // Cleared after onEnd has posted its blocks, so it resets for the next gesture.
                longpressCancel = false
            }
            MotionEvent.ACTION_CANCEL -> {
                // A system cancel reports MOVE_END, or LONG_PRESS_END if a long press was already
                // under way.
                onEnd(true)
            }
        }
        return res
    }

    companion object {
        /**
         * Delay in milliseconds before a held touch counts as a long press.
         */
        const val LONG_PRESS_TIME = 350L
        var longpressCancel = false
        /**
         * Handlers whose gesture began with a hit and has not ended yet. Ending any one of them
         * ends all the others through onEnd.
         */
        val pendingTouchJobs = mutableSetOf<UIBlockTouchHandler>()
    }

    private fun rippleEffect() {
        if (block.noRippleEffect)
            return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (block.setRipple) {
                if (!block.isRippleSet) {
                    // The original background is saved only the first time, so repeated presses
                    // wrap it instead of stacking ripples on ripples.
                    block.isRippleSet = true
                    block.prevRippleBg = block.layout.background
                }
                RippleDrawable(
                    ColorStateList(
                        arrayOf(
                            intArrayOf()
                        ),
                        intArrayOf(
                            if (UIConstants.darkMode) Color.argb(0x30, 0, 0, 0) else Color.argb(0x30, 0xFF, 0xFF, 0xFF)
                        )
                    ),
                    block.prevRippleBg,
                    GradientDrawable().apply {
                        // An opaque mask, so the ripple is drawn over the full bounds of the mask
                        // drawable.
                        setColor(Color.rgb(0x7F, 0x7F, 0x7F))
                    }
                ).also {
                    block.layout.background = it
                    it.setHotspot(block.tapPointX, block.tapPointY)
                }
            }
            // Setting the pressed state starts the ripple at the hotspot; onEnd clears it. Below
            // API 21 nothing happens.
            block.layout.isPressed = true
        }
    }
}
