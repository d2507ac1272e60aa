/*
 * Builds a text-entry block from a CustomTextView and a FormErrorBlock, configured through
 * delegated UIBlockProperty fields. The mount step installs the text view's listeners, adds it to
 * the layout and attaches the error block. The render step sets the block's Yoga style and copies
 * the property values onto the text view: focusability, fonts, paint flags, line mode, length
 * filter, text and cursor. Each text change reaches the callback stored by doOnChange through the
 * text watcher.
 */
package com.caltabex.designerapp.ui.blocks.atomic

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.graphics.text.LineBreaker
import android.os.Build
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.ScrollingMovementMethod
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaJustify
import com.caltabex.designerapp.ui.blocks.FormErrorBlock
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIBlockProperty
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.utils.CoroutinesHelper
import com.caltabex.uiblocks.utils.CustomFonts
import com.caltabex.uiblocks.utils.fontFamily
import kotlinx.coroutines.delay
import java.util.UUID

class CustomInputBlock(context: Context): UIBlock(context) {
    private val textView = CustomTextView(context)
    private val errorBlock = FormErrorBlock(context)

    /**
     * Null until doOnChange is called; only one callback is held, so a later registration replaces
     * the earlier one.
     */
    private var changeCallback: ((CharSequence) -> Unit)? = null
    private var onFocusOut: ((String) -> Unit)? = null

    /**
     * Passed unchanged to the text view's textAlignment in render, so it must hold a View
     * text-alignment constant.
     */
    var align by UIBlockProperty(5)
    var backgroundColor by UIBlockProperty(UIConstants.Colors.background.FIELDS)
    var bold by UIBlockProperty(false)
    var bottomLine by UIBlockProperty(true)
    var color by UIBlockProperty(UIConstants.Colors.foreground.FORCE_BLACK)
    /**
     * With the default false the text view is neither focusable nor focusable in touch mode, so it
     * takes no keyboard input until this is set.
     */
    var enabled by UIBlockProperty(false)
    var error by UIBlockProperty<String?>(null)
    var family by UIBlockProperty(CustomFonts.sourceSansProRegular)
    var imeOptions by UIBlockProperty(EditorInfo.IME_ACTION_DONE)
    var inputType by UIBlockProperty(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS)
    var italic by UIBlockProperty(false)
    var justify by UIBlockProperty(false)
    /**
     * Applied only on API 28 and above; null skips it.
     */
    var lineHeight by UIBlockProperty<Float?>(18f)
    /**
     * Read as dp, converted to pixels with the system display metrics and passed as the extra
     * spacing with a 0.5 multiplier; 6 dp at density 2 gives 12 px extra. Null skips the call.
     */
    var lineSpacing by UIBlockProperty<Float?>(6f)
    /**
     * Zero means no LengthFilter is installed.
     */
    var maxChars by UIBlockProperty(0)
    /**
     * One selects single-line mode; any other value switches to multi-line input and also caps the
     * block height at maxLines times 44, so 3 gives 132.
     */
    var maxLines by UIBlockProperty(1)

    var autoselect by UIBlockProperty(false)
    var selectable by UIBlockProperty(false)
    var selected by UIBlockProperty(false)
    /**
     * When true the text is selected on focus instead of the cursor being placed at the end.
     */
    var initText by UIBlockProperty(false)

    var size by UIBlockProperty(14f)
    var strikeThrough by UIBlockProperty(false)
    var text by UIBlockProperty<String?>(null)
    var typeFace by UIBlockProperty<Typeface?>(null)
    var underline by UIBlockProperty(false)
    var arbitrarySelection by UIBlockProperty(false)

    var backgroundActive by UIBlockProperty(false)
    /**
     * Used as left and right padding in pixels; toInt truncates, so 40.7 gives 40.
     */
    var cursiveMargin by UIBlockProperty(40f)
    init {
        mount {
            val block = this

            this@CustomInputBlock.textView.apply {
                setTextColor(UIConstants.Colors.foreground.BLACK)
                ellipsize = TextUtils.TruncateAt.END
                background = GradientDrawable().apply { setColor(Color.TRANSPARENT) }
                // The Done action hides the keyboard and consumes the event; other actions return
                // false so the default handling still runs.
                setOnEditorActionListener { _, id, _ ->
                    when(id) {
                        EditorInfo.IME_ACTION_DONE -> {
                            block.dismissKeyboard()
                            true
                        }
                        else -> {
                            false
                        }
                    }
                }
                // Below API 28, each touch reapplies focusability from enabled; returning false
                // lets the touch continue to the view as usual.
                if (Build.VERSION.SDK_INT < 28) {
                    this.setOnTouchListener { _, _ ->
                        this@CustomInputBlock.textView.isFocusable = this@CustomInputBlock.enabled
                        this@CustomInputBlock.textView.isFocusableInTouchMode = this@CustomInputBlock.enabled
                        false
                    }
                }
                addTextChangedListener(object: TextWatcher {
                    override fun afterTextChanged(s: Editable?) { }
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
                    // Runs for user edits and also for the setText call in render, so the callback
                    // sees programmatic text too.
                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                        this@CustomInputBlock.changeCallback?.let { cb ->  cb(s) }
                    }

                })
            }
            layout.addView(this@CustomInputBlock.textView)
            this@CustomInputBlock.errorBlock.attachTo(block)
        }

        render {
            style {
                widthAuto()

                minHeight = 44f
                maxHeight = this@CustomInputBlock.maxLines * 44f

                alignContent = YogaAlign.CENTER
                justifyContent = YogaJustify.CENTER

                setPaddingHorizontal(8f)

                this.backgroundColor = this@CustomInputBlock.backgroundColor
            }
            this@CustomInputBlock.textView.apply {
                setPadding(cursiveMargin.toInt(), 0, cursiveMargin.toInt(), 0)

                gravity = Gravity.CENTER_VERTICAL
                setBackgroundColor(backgroundColor)

                // Both flags follow enabled on every render, so toggling enabled and re-rendering
                // turns editing on or off.
                if (enabled) {
                    isFocusable = true
                    isFocusableInTouchMode = true
                } else {
                    isFocusable = false
                    isFocusableInTouchMode = false
                }

                if (justify && (Build.VERSION.SDK_INT >= 29)) {
                    justificationMode = LineBreaker.JUSTIFICATION_MODE_INTER_WORD
                }

                // Only called when true, so setting selectable back to false later leaves the text
                // view selectable.
                if (selectable) {
                    setTextIsSelectable(selectable)
                }

                if (selected) {
                    setSelectAllOnFocus(true)
                } else {
                    setSelectAllOnFocus(false)
                }

                this@CustomInputBlock.lineHeight?.let { value ->
                    if (Build.VERSION.SDK_INT >= 28) this@CustomInputBlock.textView.lineHeight = value.toInt()
                }
                lineSpacing?.let { spacing ->
                    this@CustomInputBlock.textView.setLineSpacing(
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            spacing,
                            Resources.getSystem().displayMetrics
                        ), 0.5f)
                }
                textAlignment = align
                setTextSize(TypedValue.COMPLEX_UNIT_SP, size)

                // An explicit typeFace wins over family; with neither bold nor italic the base
                // typeface is kept as is.
                if (typeFace != null) {
                    typeface = typeFace
                    if (bold && italic) {
                        setTypeface(typeface, Typeface.BOLD_ITALIC)
                    } else if (bold) {
                        setTypeface(typeface, Typeface.BOLD)
                    } else if (italic) {
                        setTypeface(typeface, Typeface.ITALIC)
                    }
                } else {
                    typeface = fontFamily(context, family)
                    if (bold && italic) {
                        setTypeface(typeface, Typeface.BOLD_ITALIC)
                    } else if (bold) {
                        setTypeface(typeface, Typeface.BOLD)
                    } else if (italic) {
                        setTypeface(typeface, Typeface.ITALIC)
                    }
                }
                if (underline) {
                    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
                } else {
                    // Cleared only when set, because xor on an unset flag would turn underline on.
                    if (paintFlags and Paint.UNDERLINE_TEXT_FLAG == Paint.UNDERLINE_TEXT_FLAG) {
                        paintFlags = paintFlags xor Paint.UNDERLINE_TEXT_FLAG
                    }
                }
                // Strike-through is only added here, never removed when the property goes false.
                if (strikeThrough) {
                    paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                }
                // Only single-line mode uses the inputType and imeOptions properties; multi-line
                // mode overrides both with a fixed multi-line type and the no-enter-action flag.
                if (this@CustomInputBlock.maxLines == 1) {
                    this.setMaxLines(this@CustomInputBlock.maxLines)
                    this.inputType = this@CustomInputBlock.inputType
                    this.imeOptions = this@CustomInputBlock.imeOptions
                    isSingleLine = true
                } else {
                    isSingleLine = false
                    imeOptions = EditorInfo.IME_FLAG_NO_ENTER_ACTION
                    this.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
                    this.setLines(this@CustomInputBlock.maxLines)
                    this.setMaxLines(this@CustomInputBlock.maxLines)
                    this.isVerticalScrollBarEnabled = true
                    if (arbitrarySelection) {
                        movementMethod = ScrollingMovementMethod.getInstance()
                    }
                    this.scrollBarStyle = View.SCROLLBARS_INSIDE_INSET
                }
                // The filter array is replaced, not appended; with maxChars 0 any filters already
                // on the view remain.
                if (maxChars != 0) this.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxChars))
                this.setTextColor(color)

                // A null text leaves whatever the view already shows.
                this@CustomInputBlock.text?.let {
                    setText(it)
                }

                if (initText) {
                    setSelectAllOnFocus(true)
                } else {
                    // Runs only when the view has text, passing the property text and the view's
                    // current length so the cursor lands after the last character.
                    if (this.text.isNotEmpty()) {
                        this@CustomInputBlock.text?.let {
                            this@CustomInputBlock.textView.setCursorAtPosition(it, this@CustomInputBlock.textView.text.length)
                        }
                    }
                }
                // Requests focus on the UI coroutine twice, about one and two seconds after
                // render.
                if (autoselect) {
                    CoroutinesHelper.ui {
                        delay(1000)
                        this@CustomInputBlock.textView.requestFocus()
                        delay(1000)
                        this@CustomInputBlock.textView.requestFocus()
                    }
                }
            }
        }
    }

    /**
     * Stores the callback that the text watcher invokes with the current text after each change.
     */
    fun doOnChange(callback: (CharSequence) -> Unit) {
        this.changeCallback = callback
    }

    fun doOnFocusOut(callback: (String) -> Unit) {
        this.onFocusOut = callback
    }


    companion object {
        private var currentInput: UUID? = null
    }
}
