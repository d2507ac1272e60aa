/*
 * Wraps an AppCompatEditText in a UIBlock, with a floating hint label above it and a
 * FormErrorBlock for validation messages. The mount lambda builds the view tree and wires the
 * editor, focus and text-change listeners. The render lambda then copies the UIBlockProperty
 * values onto the edit text, hint and border. Setting currencyFormat builds a DecimalFormat that
 * switches the field into currency mode. In that mode the field shows the raw number while
 * focused, and on focus loss it parses the typed text into currencyValue, which formats it back
 * into text. Callers attach callbacks through the doOn functions.
 */
package com.caltabex.designerapp.ui.blocks.atomic

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.text.InputFilter
import android.text.InputType
import android.text.Layout
import android.text.TextUtils
import android.text.method.PasswordTransformationMethod
import android.text.method.ScrollingMovementMethod
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.view.ViewCompat
import com.facebook.yoga.YogaEdge
import com.caltabex.designerapp.ui.blocks.FormErrorBlock
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIBlockProperty
import com.caltabex.uiblocks.UIConstants.Colors
import com.caltabex.uiblocks.components.TextBlock
import com.caltabex.uiblocks.utils.CustomFonts
import com.caltabex.uiblocks.utils.fontFamily
import com.caltabex.uiblocks.px
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.text.ParseException
import java.util.Currency
import java.util.Locale
import timber.log.Timber

class InputBlock(context: Context) : UIBlock(context) {
    /**
     * Stored by doOnChange; the InputBlockTextWatcher added in mount is given this block, so it
     * can reach this callback.
     */
    var changeCallback: ((text: CharSequence) -> Unit)? = null
    /**
     * When non-null, render writes this into the edit text on every render, replacing what is
     * shown. Null leaves the edit text as it is. It also picks the hint style, empty or filled.
     */
    var text by UIBlockProperty(null as String?)
    /**
     * A non-null value turns the hint red, draws a red bottom border, fills the error block, and
     * makes the error block show whenever the field gains focus.
     */
    var error by UIBlockProperty(null as String?)
    var selectable by UIBlockProperty(false)
    var size by UIBlockProperty(14f)
    var align by UIBlockProperty(View.TEXT_ALIGNMENT_VIEW_START)
    var hint by UIBlockProperty("")
    var color by UIBlockProperty(Colors.foreground.FORCE_BLACK)
    var imeOptions by UIBlockProperty(EditorInfo.IME_ACTION_DONE)
    /**
     * Used only in the single-line, non-currency case. Currency mode forces decimal number input,
     * and multi-line mode forces multi-line text input.
     */
    var inputType by UIBlockProperty(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS)
    var typeFace by UIBlockProperty(null as Typeface?)
    var family by UIBlockProperty(CustomFonts.sourceSansProRegular)
    var underline by UIBlockProperty(false)
    var strikeThrough by UIBlockProperty(false)
    var selected by UIBlockProperty(false)
    /**
     * A value of 1 gives a single-line field. Any other value gives a multi-line field with
     * exactly this many lines, which ignores inputType and imeOptions.
     */
    var maxLines by UIBlockProperty(1)
    var bold by UIBlockProperty(false)
    var italic by UIBlockProperty(false)
    /**
     * Zero means render installs no length filter.
     */
    var maxChars by UIBlockProperty(0)
    var backgroundColor by UIBlockProperty(Colors.background.FIELDS)
    /**
     * Applied only on API 28 and above, truncated to an Int.
     */
    var lineHeight by UIBlockProperty(18f as Float?)
    /**
     * Interpreted in dp and converted to pixels as extra line spacing in render.
     */
    var lineSpacing by UIBlockProperty(6f as Float?)
    var bottomLine by UIBlockProperty(true)
    var justify by UIBlockProperty(false)
    /**
     * Defaults to false, so the edit text is not focusable until this is set.
     */
    var enabled by UIBlockProperty(false)
    var arbitrarySelection by UIBlockProperty(false)
    var backgroundActive by UIBlockProperty(false)
    var jumpToEnd by UIBlockProperty(false)
    var isPassword by UIBlockProperty(false)
    private var onFocusOut: ((text: String) -> Unit)? = null
    private var onFocusIn: (() -> Unit)? = null
    /**
     * The setter lambda derives locale and currencyFormatter from the new value, then returns it
     * as the stored value.
     */
    var currencyFormat by UIBlockProperty<CurrencyFormat?>(null) { format ->
        format?.let { currencyFormat ->
            locale = currencyFormat.culture.split('-').let {
                // The culture is split on '-'. For example, "fr" gives Locale("fr") and "en-US"
                // gives Locale("en","US"), while three or more parts such as "a-b-c" fall back to
                // Locale("de","EU").
                when(it.size) {
                    1 -> Locale(it[0])
                    2 -> Locale(it[0], it[1])
                    else -> Locale("de", "EU")
                }
            }

            // Grouping is off and the fraction digits are fixed. For example, with 2 digits,
            // 1234.5 is formatted as 1234.50 with no thousands separator, placed in the locale's
            // currency pattern.
            val formatter = NumberFormat.getCurrencyInstance(locale).apply {
                isGroupingUsed = false
                minimumFractionDigits = currencyFormat.fractionalDigits
                maximumFractionDigits = currencyFormat.fractionalDigits
            } as DecimalFormat
            // The display locale supplies the separators, but the symbol comes from the first
            // available locale whose currency code matches the ISO code, or is the ISO code itself
            // when no locale matches.
            formatter.decimalFormatSymbols = DecimalFormatSymbols(locale).apply {
                currencySymbol = getLocalFromISO(currencyFormat.currency)
                        ?.let { Currency.getInstance(it).symbol } ?: currencyFormat.currency
            }
            // A non-null formatter puts render and the focus listener into currency mode.
            currencyFormatter = formatter
        } ?: run {
            // Clearing the format leaves locale holding its last value.
            currencyFormatter = null
        }
        format
    }

    /**
     * Reads return currencyValueGet. Writes store the number and, only in currency mode, format it
     * into text and call dispatchUpdate.
     */
    var currencyValue: Number
        get() = currencyValueGet
        set(value) {
            currencyValueGet = value

            currencyFormatter?.let { formatter ->
                try {
                    text = formatter.format(value)
                    dispatchUpdate()
                } catch (e: ParseException) {
                    // the displayed text stays as it was
                }
            }
        }

    private var currencyFormatter: DecimalFormat? = null
    private var locale: Locale? = null
    /**
     * Plain stored number that nothing in this class reads or writes.
     */
    var currencyValuePreEdit: Number = 0
    /**
     * Raw value behind currencyValue, shown unformatted in the edit text while it has focus.
     */
    var currencyValueGet: Number = 0

    /**
     * Public so callers can reach the underlying edit text directly.
     */
    val textView = AppCompatEditText(context)
    private val errorBlock = FormErrorBlock(context)

    /**
     * Floating label that the focus listener animates between its resting and raised positions.
     */
    internal val hintText = TextBlock(context)

    /**
     * Moves the caret after the last character, and does nothing when the edit text has no text.
     */
    fun placeCursorToEnd() {
        textView.text?.let { textView.setSelection(it.length) }
    }

    init {
        mount {
            textView.apply {
                setTextColor(Colors.foreground.BLACK)
                ellipsize = TextUtils.TruncateAt.END

                val gradientDrawable = GradientDrawable()
                gradientDrawable.setColor(Color.TRANSPARENT)
                background = gradientDrawable

                // Only the Done action hides the keyboard and consumes the event. Other actions
                // return false and get default handling.
                setOnEditorActionListener { _, actionId, _ ->
                    var handled = false
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        this@mount.dismissKeyboard()
                        handled = true
                    }
                    handled
                }

                // Below API 28, each touch first copies enabled into focusability. Returning false
                // lets the touch continue to the edit text.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                    setOnTouchListener { _, _ ->
                        textView.apply {
                            isFocusable = this@InputBlock.enabled
                            isFocusableInTouchMode = this@InputBlock.enabled
                        }
                        false
                    }
                }

                onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                    if (this@InputBlock.error != null && hasFocus) {
                        errorBlock.show()
                    } else {
                        FormErrorBlock.hideLast()
                    }

                    if (hasFocus) {
                        onFocusIn?.invoke()

                        // In currency mode, gaining focus swaps the formatted text for the raw
                        // number; for example, currencyValueGet 12.5 shows "12.5". The caret move
                        // and keyboard request happen only when the text actually changes.
                        if (currencyFormatter != null) {
                            locale?.let { textView.setTextLocale(it) }
                            runCatching {
                                val newText = currencyValueGet.toString()
                                if (newText != textView.text.toString()) {
                                    textView.setText(newText)
                                    placeCursorToEnd()
                                    this@mount.showKeyboard()
                                }
                            }
                        }

                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                            this@mount.showKeyboard()
                        }

                        // Raises the hint by 8 (converted through px) and scales it to 86% over 90
                        // ms, around the pivot set in mount.
                        val translationHolder = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, (-8f).px)
                        val scaleXHolder = PropertyValuesHolder.ofFloat(View.SCALE_X, 0.86f)
                        val scaleYHolder = PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.86f)
                        ObjectAnimator.ofPropertyValuesHolder(hintText.layout, translationHolder, scaleXHolder, scaleYHolder).run {
                            duration = 90
                            start()
                        }
                    } else {
                        // When focus leaves in currency mode, "12.50" parses to BigDecimal 12.50
                        // and is formatted back through currencyValue. Text such as "abc" or an
                        // empty string makes BigDecimal throw, so the old value is kept and the
                        // edit text is reset to the block's text.
                        currencyFormatter?.let {
                            runCatching {
                                currencyValue = BigDecimal(textView.text.toString())
                            }.onFailure {
                                currencyValue = currencyValueGet
                                this@InputBlock.text?.let { blockText -> textView.setText(blockText) }

                                Timber.d("InputBlock >> ParseException: $it" +
                                        " >> with text: ${textView.text}")
                            }
                        }

                        // Runs after the currency handling above, with whatever the edit text
                        // holds at that point.
                        onFocusOut?.invoke(textView.text.toString())

                        // The hint returns to full size only when the field is empty; otherwise it
                        // stays raised above the entered text.
                        if(textView.text.isNullOrEmpty()) {
                            val translationHolder = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f)
                            val scaleXHolder = PropertyValuesHolder.ofFloat(View.SCALE_X, 1f)
                            val scaleYHolder = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f)
                            ObjectAnimator.ofPropertyValuesHolder(hintText.layout, translationHolder, scaleXHolder, scaleYHolder).run {
                                duration = 90
                                start()
                            }
                        }

                        // Below API 28, focusability is switched off again, so the next touch goes
                        // back through the touch listener, which restores it from enabled.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                            textView.isFocusable = false
                            textView.isFocusableInTouchMode = false
                            this@mount.dismissKeyboard()
                        }
                    }
                }

                addTextChangedListener(InputBlockTextWatcher(this@InputBlock))
            }

            // A pivot at the left edge and slightly above makes the focus animation shrink the
            // label toward its top-left corner.
            hintText.apply {
                layout.pivotX = 0f.px
                layout.pivotY = (-6f).px
                size = 14f
                style.setPosition(YogaEdge.TOP, 0f)
                style.setPosition(YogaEdge.LEFT, 0f)
                style {
                    InputBlockStyle.hint(this)
                }
            }

            this@mount.add(hintText)

            textView.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            )

            this@mount.layout.addView(textView)

            // The error block is attached to this block here, in mount.
            errorBlock.attachTo(this@mount)
        }

        render {
            style {
                InputBlockStyle(this)
            }

            // This runs on every render, so it overrides the focusability that the pre-API-28
            // touch and focus listeners set.
            if (enabled) {
                textView.apply {
                    isFocusable = true
                    isFocusableInTouchMode = true
                }
            } else {
                textView.apply {
                    isFocusable = false
                    isFocusableInTouchMode = false
                }
            }

            // Inter-word justification is set only on API 26 and above; on older versions justify
            // has no effect.
            if (justify) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    textView.justificationMode = Layout.JUSTIFICATION_MODE_INTER_WORD
                } else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    textView.justificationMode = Layout.JUSTIFICATION_MODE_INTER_WORD
                }
            }

            // The flag is removed only when it is present, so the xor can never turn underlining
            // on.
            if (underline) {
                textView.paintFlags = textView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            } else if ((textView.paintFlags and Paint.UNDERLINE_TEXT_FLAG) == Paint.UNDERLINE_TEXT_FLAG) {
                textView.paintFlags = textView.paintFlags xor Paint.UNDERLINE_TEXT_FLAG
            }

            // Only a true value is passed on; a false value leaves the edit text's selectable
            // state untouched.
            if(selectable) {
                textView.setTextIsSelectable(selectable)
            }

            if (selected) {
                textView.setSelectAllOnFocus(true)
            } else {
                textView.setSelectAllOnFocus(false)
            }

            // The error branch draws the border in red and hands the message to the error block.
            error?.run {
                hintText.color = Colors.foreground.RED

                layout.background = getBorders(
                        backgroundColor,
                        Colors.foreground.RED,
                        0,
                        0,
                        0,
                        2f.px.toInt()
                )

                errorBlock.text = this
            } ?: run {
                hintText.color = Colors.foreground.HINT

                // Without an error, the border colour depends on bottomLine: light gray with a
                // last argument of 2 converted through px, or white with 0.
                layout.background = getBorders(
                        backgroundColor,
                        if (bottomLine) Colors.foreground.GRAY_LIGHT else Colors.foreground.WHITE,
                        0,
                        0,
                        0,
                        if (bottomLine) 2f.px.toInt() else 0
                )
            }

            // Pushes the edit text down by 10 (converted through px) to leave room for the hint
            // label.
            if (hint.isNotEmpty()) {
                textView.y = 10f.px
            } else {
                textView.y = 0f.px
            }

            lineHeight?.run {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    textView.lineHeight = toInt()
                }
            }

            // Converts dp to pixels with the system display metrics. For example, 6 dp at density
            // 2 gives 12 px of extra spacing, combined with a 0.5 multiplier.
            lineSpacing?.run {
                val size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this,
                        Resources.getSystem().displayMetrics)

                textView.setLineSpacing(size, 0.5f)
            }

            textView.textAlignment = align

            text?.let { textView.setText(it) }

            // The hint text is set right away only once the label is laid out with no pending
            // layout. Otherwise a one-shot listener removes itself and sets the text on the next
            // layout change.
            hintText.layout.apply {
                if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
                    hintText.text = hint
                } else {
                    this.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            v: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int
                        ) {
                            v.removeOnLayoutChangeListener(this)
                            hintText.text = hint
                        }
                    })
                }
            }

            if (strikeThrough) {
                textView.paintFlags = textView.paintFlags or  Paint.STRIKE_THRU_TEXT_FLAG
            }

            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size)

            // An explicit typeFace takes precedence over family. Bold and italic are applied on
            // top of it, and when neither is set the typeface stays as assigned.
            typeFace?.let {
                textView.typeface = it

                when {
                    bold && italic -> textView.setTypeface(textView.typeface, Typeface.BOLD_ITALIC)
                    bold -> textView.setTypeface(textView.typeface, Typeface.BOLD)
                    italic -> textView.setTypeface(textView.typeface, Typeface.ITALIC)
                }
            } ?: run {
                textView.typeface = fontFamily(context, family)

                when {
                    bold && italic -> textView.setTypeface(textView.typeface, Typeface.BOLD_ITALIC)
                    bold -> textView.setTypeface(textView.typeface, Typeface.BOLD)
                    italic -> textView.setTypeface(textView.typeface, Typeface.ITALIC)
                }
            }

            // The label style follows the block's text property, not the characters currently
            // typed in the edit text.
            if(text.isNullOrBlank()) {
                hintText.style {
                    InputBlockEmptyStyle(this)
                }
            } else {
                hintText.style {
                    InputBlockFilledStyle(this)
                }
            }

            when {
                // Currency mode always uses decimal number input on a single line, ignoring
                // inputType.
                currencyFormatter != null -> {
                    textView.maxLines = maxLines
                    textView.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                    textView.imeOptions = imeOptions
                    textView.isSingleLine = true
                }
                maxLines == 1 -> {
                    textView.maxLines = maxLines
                    textView.inputType = inputType
                    textView.imeOptions = imeOptions
                    textView.isSingleLine = true
                }
                else -> {
                    textView.apply {
                        isSingleLine = false
                        // Multi-line fields take no Enter action. setLines fixes the height at
                        // maxLines lines, and the content scrolls inside the box.
                        imeOptions = EditorInfo.IME_FLAG_NO_ENTER_ACTION
                        inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE

                        setLines(this@InputBlock.maxLines)
                        setMaxLines(this@InputBlock.maxLines)
                        gravity = Gravity.TOP
                        isVerticalScrollBarEnabled = true
                        if(arbitrarySelection) movementMethod = ScrollingMovementMethod.getInstance()
                        scrollBarStyle = View.SCROLLBARS_INSIDE_INSET
                    }
                }
            }

            // A LengthFilter replaces any filters already on the edit text.
            if (maxChars != 0) {
                textView.filters = arrayOf(InputFilter.LengthFilter(maxChars))
            }

            textView.setTextColor(color)

            // Runs after the text assignment above, so the caret lands at the end of the text just
            // written.
            if (jumpToEnd) {
                textView.text?.let { textView.setSelection(it.length) }
            }

            // Password masking is applied or removed on every render, so toggling isPassword takes
            // effect on the next render.
            if (isPassword) {
                textView.transformationMethod = PasswordTransformationMethod()
            } else {
                textView.transformationMethod = null
            }
        }
    }

    /**
     * culture is a language code with an optional region after '-'. currency is an ISO 4217 code.
     * fractionalDigits sets both the minimum and maximum fraction digits.
     */
    data class CurrencyFormat(
            val culture: String,
            val currency: String,
            val fractionalDigits: Int
    )

    /**
     * Scans the available locales in order and returns the first whose currency code equals the
     * given code, or null when none matches.
     */
    private fun getLocalFromISO(iso4217code: String): Locale? {
        return NumberFormat.getAvailableLocales().find { iso4217code == NumberFormat
                .getCurrencyInstance(it)?.currency?.currencyCode
        }
    }

    /**
     * Replaces any earlier callback; only one change callback is kept.
     */
    fun doOnChange(callback: ((text: CharSequence) -> Unit)) {
        changeCallback = callback
    }

    /**
     * Replaces any earlier callback; it is invoked on each focus loss with the edit text's
     * contents.
     */
    fun doOnFocusOut(callback: (text: String) -> Unit) {
        onFocusOut = callback
    }

    /**
     * Replaces any earlier callback; it is invoked first on each focus gain, before the currency
     * and animation steps.
     */
    fun doOnFocusIn(callback: () -> Unit) {
        onFocusIn = callback
    }
}
