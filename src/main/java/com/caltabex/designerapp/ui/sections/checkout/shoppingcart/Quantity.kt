/*
 * A stepper for an item count, with minus and plus icons on either side of a numeric field and a
 * line under all three. Taps, long presses and typed values change amount. Its setter clamps each
 * value and, on a real change, starts throttle. throttle waits until a 500 ms pause passes with no
 * further changes, then calls callback once with the settled amount while a loading indicator
 * shows. setInitialValue bypasses that path, and render recolours the icons and dims the block
 * from amount and disabled.
 */
package com.caltabex.designerapp.ui.sections.checkout.shoppingcart

import android.content.Context
import android.text.InputType
import com.caltabex.designerapp.R
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.designerapp.ui.blocks.LoadingIndicator
import com.caltabex.designerapp.ui.blocks.atomic.InputBlock
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIBlock.TouchType
import com.caltabex.uiblocks.UIBlock.TouchType.LONG_PRESS
import com.caltabex.uiblocks.UIBlock.TouchType.LONG_PRESS_END
import com.caltabex.uiblocks.UIBlock.TouchType.TAP
import com.caltabex.uiblocks.UIBlockProperty
import com.caltabex.uiblocks.UIConstants.Colors
import com.caltabex.uiblocks.components.Vector
import com.caltabex.uiblocks.px
import com.caltabex.uiblocks.utils.CoroutinesHelper
import com.facebook.yoga.YogaFlexDirection
import com.facebook.yoga.YogaPositionType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import timber.log.Timber

class Quantity(
        context: Context,
        callback: suspend (amount: Int) -> Unit = {}
) : UIBlock(context) {

    // With min 1 and max 999, assigning 0 stores 1 and assigning 1500 stores 999. Only a value
    // that differs from the current one starts throttle, unless setInitialValue set skip. skip is
    // cleared on every assignment, so it covers just one.
    var amount: Int by UIBlockProperty(0) { newAmount ->
        var adjustedAmount: Int
        Timber.d("Quantity >> assign = ${newAmount} / ${skip}")
        adjustedAmount = when {
            newAmount < minimumQuantity -> minimumQuantity
            newAmount > maximumQuantity -> maximumQuantity
            else -> newAmount
        }
        if (adjustedAmount != amount && !skip) {
            Timber.d("Quantity >> throttle")
            throttle()
        }
        skip = false
        adjustedAmount
    }

    var maximumQuantity: Int by UIBlockProperty(999)
    var minimumQuantity: Int by UIBlockProperty(1)
    var callback: suspend (amount: Int) -> Unit by UIBlockProperty(callback)
    var disabled: Boolean by UIBlockProperty(false)

    private var amountText = InputBlock(context)
    private var borderBottom = UIBlock(context)
    private var minus = Vector(context)
    private var plus = Vector(context)
    // Counts the changes since the current wait began; with throttlingFlag set, further changes
    // only raise this count instead of starting a second wait.
    private var throttling = 1
    private var throttlingFlag = false
    private var skip = false
    private var touchJob: Job? = null

    // Sets an outside value without raising callback: skip keeps the setter from starting
    // throttle, and dispatchUpdate redraws. An equal value does nothing.
    fun setInitialValue(amount: Int) {
        if (amount != this.amount) {
            skip = true
            this.amount = amount
            dispatchUpdate()
        }
    }

    private fun throttle() {
        if (!throttlingFlag) {
            throttling = 1
            throttlingFlag = true
            CoroutinesHelper.background {
                loadingIndicator.show()
                var waiting = 0
                // keep waiting while further changes arrived during the last pause
                do {
                    waiting = throttling
                    // Example: three changes during the first pause raise throttling from 1 to 3.
                    // waiting is then 1, so a second pause follows. If nothing arrives during it,
                    // waiting equals 3 and the loop ends after about one second.
                    delay(500L)
                } while (waiting < throttling)
                throttlingFlag = false
                // The first settled value is always sent, because lastValueRaised starts as null.
                // Later, a value equal to the last one sent is skipped: after 3 was sent, plus
                // then minus within one wait settles on 3 and makes no call.
                if (lastValueRaised == null || lastValueRaised != amount) {
                    CoroutinesHelper.io {
                        // Touches are ignored while the callback runs, and the navigation busy
                        // token is taken before the call and released after it.
                        disabled = true
                        val busyGuid = MainActivity.navigation.busy
                        lastValueRaised = amount
                        callback.invoke(amount)
                        disabled = false
                        MainActivity.navigation.releaseBusy(busyGuid)
                    }
                }
                // Hidden on the main dispatcher once the wait and the callback step are done.
                withContext(Dispatchers.Main) {
                    loadingIndicator.hide()
                }
            }
        } else {
            throttling++
        }
    }

    // All touches are ignored while disabled. A tap changes the amount once and feeds throttle. A
    // long press starts a repeat loop, and its release stops the loop and feeds throttle.
    private fun handleTap(type: TouchType, updateQuantity: () -> Unit) {
        if (disabled) {
            return
        }
        when (type) {
            TAP -> {
                updateQuantity()
                throttle()
            }
            LONG_PRESS -> {
                touchJob?.cancel()
                touchJob = CoroutinesHelper.background {
                    // The pause between steps starts at 300 ms and drops by 75 after each step
                    // until it reaches 75: 300, 225, 150, 75, 75 and so on.
                    var delay = 300L
                    while (isActive) {
                        updateQuantity()
                        delay(delay)
                        if (delay > 75L) {
                            delay -= 75L
                        }
                    }
                }
            }
            LONG_PRESS_END -> {
                touchJob?.cancel()
                throttle()
            }
            else -> {
                touchJob?.cancel()
            }
        }
    }

    val loadingIndicator = LoadingIndicator(context)
    private var lastValueRaised: Int? = null

    init {
        mount {
            layout.setBackgroundColor(Colors.background.QUANTITY)
            style {
                height = 36f
                width = 126f
                flexDirection = YogaFlexDirection.ROW
            }
            with(minus) {
                shape = R.drawable.cart_remove
                style.setFlexBasis(36f.px)
                size = 21f
                color = Colors.foreground.QTY_ACTIVE
                center = true
                doOnTap {
                    // A release always stops the repeat, also at the limit or while disabled.
                    if (it == LONG_PRESS_END) touchJob?.cancel()
                    // Presses are handled only while the amount is above the minimum. The lambda
                    // checks again because the long-press loop keeps calling it after the limit is
                    // reached.
                    if (amount > minimumQuantity) {
                        handleTap(it) {
                            if (amount > minimumQuantity) {
                                amount -= 1
                                dispatchUpdate()
                            }
                        }
                    }
                }
            }
            add(minus)
            with(amountText) {
                size = 16f
                enabled = !disabled
                Timber.d("Quantity >> is enabled = ${!disabled}")
                backgroundColor = Colors.background.QUANTITY
                selected = true
                align = 4
                inputType = InputType.TYPE_CLASS_NUMBER
                style {
                    flex = 1f
                    paddingBottom = 5f
                }
                text = amount.toString()
                doOnFocusOut { focusedText ->
                    Timber.d("Quantity >> text - focus out ${focusedText}")
                    if (focusedText.isNotEmpty()) {
                        Timber.d("Quantity >> text - update - ${focusedText} - ${amount}")
                        // The amount setter clamps out-of-range input; digits too long for an Int
                        // count as the maximum. Empty text keeps the current amount.
                        amount = focusedText.toIntOrNull() ?: maximumQuantity
                        dispatchUpdate()
                    }
                }
            }
            add(amountText)
            with(plus) {
                shape = R.drawable.cart_add
                style.setFlexBasis(36f.px)
                size = 21f
                color = Colors.foreground.QTY_ACTIVE
                center = true
                doOnTap {
                    // A release always stops the repeat, also at the limit or while disabled.
                    if (it == LONG_PRESS_END) touchJob?.cancel()
                    if (amount < maximumQuantity) {
                        handleTap(it) {
                            if (amount < maximumQuantity) {
                                amount += 1
                                dispatchUpdate()
                            }
                        }
                    }
                }
            }
            add(plus)
            // Absolutely positioned and pinned to the left, right and bottom edges, 1 unit high,
            // so it underlines the whole control without taking space in the row.
            borderBottom.style {
                backgroundColor = Colors.foreground.FIELD_BOTTOMLINE
                positionType = YogaPositionType.ABSOLUTE
                left = 0f
                right = 0f
                bottom = 0f
                height = .5f * 2
            }
            add(borderBottom)
        }

        render {
            // A value at a limit dims the matching icon. When min equals max the first branch
            // wins, so only minus is dimmed.
            when (amount) {
                minimumQuantity -> {
                    minus.color = Colors.foreground.QTY_NONACTIVE
                    plus.color = Colors.foreground.QTY_ACTIVE
                }
                maximumQuantity -> {
                    minus.color = Colors.foreground.QTY_ACTIVE
                    plus.color = Colors.foreground.QTY_NONACTIVE
                }
                else -> {
                    minus.color = Colors.foreground.QTY_ACTIVE
                    plus.color = Colors.foreground.QTY_ACTIVE
                }
            }
            style {
                alpha = if (disabled) 0.5f else 1f
            }
            // Text and enabled state are refreshed on each render, so clamped and outside values
            // show in the field.
            amountText.text = amount.toString()
            amountText.enabled = !disabled
            amountText.dispatchUpdate()
        }
    }
}

/**
 * Creates a Quantity with the default no-op callback, adds it through addIndexed and applies
 * config; callback set there receives the settled amounts.
 */
inline fun UIBlock.Quantity(config: Quantity.() -> Unit): Quantity {
    val quantity = addIndexed(Quantity(context))
    quantity.config()
    return quantity
}
