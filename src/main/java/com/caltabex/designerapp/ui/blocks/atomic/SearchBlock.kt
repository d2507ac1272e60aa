/*
 * Builds a search field from an Android EditText with a floating label, an error block and a
 * right-hand icon area that holds a clear button and a search button. The mount block creates the
 * views and wires their listeners, and render copies the UIBlockProperty values onto them. Focus
 * changes recolor the bottom border and label, animate the label, and resize the icon area through
 * optionsView. Callers register callbacks with the doOn* methods and onReady. Those callbacks are
 * held in private fields and fire from the text watcher, the focus listener, the IME action and
 * the taps.
 */
package com.caltabex.designerapp.ui.blocks.atomic

import com.caltabex.uiblocks.UIBlock
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.view.ViewCompat
import com.facebook.yoga.YogaEdge
import com.facebook.yoga.YogaPositionType
import com.caltabex.designerapp.ui.blocks.FormErrorBlock
import com.caltabex.uiblocks.UIBlockProperty
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.TextBlock
import com.caltabex.uiblocks.components.Vector
import com.caltabex.uiblocks.getPx
import com.caltabex.uiblocks.utils.CustomFonts

/**
 * Adds the new block to this parent with addIndexed and then applies config to it, so properties
 * and callbacks are set inside the builder lambda.
 */
inline fun UIBlock.SearchBlock(config: SearchBlock.() -> Unit) =
        addIndexed(SearchBlock(context)).apply(config)

@Suppress("unused")
open class SearchBlock(context: Context) : UIBlock(context) {
    var align by UIBlockProperty(View.TEXT_ALIGNMENT_VIEW_START)
    var backgroundColor by UIBlockProperty(UIConstants.Colors.background.FIELDS)
    var color by UIBlockProperty(UIConstants.Colors.foreground.FORCE_BLACK)
    // Off by default, which leaves the field unfocusable until a caller sets it true.
    var enabled by UIBlockProperty(false)
    var error by UIBlockProperty<String?>(null)
    var family by UIBlockProperty(CustomFonts.sourceSansProRegular)
    // Becomes an InputFilter.LengthFilter on each render: with 100, typed or pasted text stops at
    // 100 characters.
    var maximumChars by UIBlockProperty(100)
    var hint by UIBlockProperty("")
    var imeOptions: Int by UIBlockProperty(EditorInfo.IME_ACTION_GO)
    var inputType by UIBlockProperty(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS)
    var selectable by UIBlockProperty(false)
    // True makes the EditText select all of its text whenever it gains focus.
    var selected by UIBlockProperty(false)
    var size by UIBlockProperty(12.0f)
    // Null leaves the EditText's current content alone; render only writes non-null values.
    var text by UIBlockProperty<String?>(null)
    // Only when true does render copy backgroundColor onto the block's own style.
    var backgroundActive by UIBlockProperty(false)
    private val textView = AppCompatEditText(context)
    private val errorBlock = FormErrorBlock(context)
    private val hintText = TextBlock(context)
    private val searchIcon = UIBlock(context)
    private val searchDelete = UIBlock(context)
    private val searchButton = UIBlock(context)

    private var onSearch: ((text: String) -> Unit)? = null

    private var onDelete: (() -> Unit)? = null

    private var changeCallback: ((text: CharSequence) -> Unit)? = null

    private var onFocusOut: ((text: String) -> Unit)? = null

    private var onReadyCallback: (() -> Unit)? = null

    // Never reassigned here; while it stays true, optionsView leaves the search button at its
    // fixed 48 width.
    private var searchAlwaysVisible = true

    init {
        mount {
            // Unfocused look: a gray-light 2-unit border on the bottom edge only, over
            // backgroundColor; the focus listener swaps this for a blue one and back.
            this@SearchBlock.layout.background = getBorders(
                backgroundColor,
                UIConstants.Colors.foreground.GRAY_LIGHT,
                0,
                0,
                0,
                getPx(2f).toInt()
            )
            textView.apply {
                setTextColor(UIConstants.Colors.foreground.BLACK)
                ellipsize = TextUtils.TruncateAt.END
                background = GradientDrawable().apply {
                    // A fully transparent drawable removes the EditText's default underline, so
                    // only the block's own border shows.
                    setColor(0)
                }

                // Closes the keyboard on DONE and consumes it. Render installs its own editor
                // listener, and because a TextView holds one such listener, the render one then
                // takes over.
                setOnEditorActionListener { _, action, _ ->
                    if (action == EditorInfo.IME_ACTION_DONE) {
                        dismissKeyboard()
                        return@setOnEditorActionListener true
                    } else {
                        return@setOnEditorActionListener false
                    }
                }
                // Before Android P, an enabled field becomes focusable on touch and loses focusability
                // again when focus is lost. Returning false lets the EditText still handle the
                // touch itself.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                    setOnTouchListener { _, _ ->
                        textView.isFocusable = this@SearchBlock.enabled
                        textView.isFocusableInTouchMode = this@SearchBlock.enabled
                        false
                    }
                }
                // All focus-driven visuals are handled here. Gaining focus turns the border and
                // label blue and floats the label; losing it reverts both colors.
                onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        this@SearchBlock.layout.background = getBorders(
                            backgroundColor,
                            UIConstants.Colors.foreground.BLUE,
                            0,
                            0,
                            0,
                            getPx(2f).toInt()
                        )
                        optionsView(true)
                        hintText.style {
                            hintText.color = UIConstants.Colors.foreground.BLUE
                        }
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                            showKeyboard()
                        }
                        // Move the label up and scale it down
                        val y = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, getPx(-8f))
                        val x = PropertyValuesHolder.ofFloat(View.SCALE_X, 0.86f)
                        val scale = PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.86f)

                        val anim = ObjectAnimator.ofPropertyValuesHolder(hintText.layout, y, x, scale)
                        anim.duration = 90
                        anim.start()
                    } else {
                        this@SearchBlock.layout.background = getBorders(
                            backgroundColor,
                            UIConstants.Colors.foreground.GRAY_LIGHT,
                            0,
                            0,
                            0,
                            getPx(2f).toInt()
                        )
                        optionsView(false)
                        hintText.style {
                            hintText.color = UIConstants.Colors.foreground.BLACK
                        }
                        // Runs before the label reset, with the EditText's content as a string.
                        onFocusOut?.invoke(this.text.toString())
                        // Inside textView.apply, text is the EditText's Editable, so the label
                        // sinks back only when the field is empty. A filled field keeps its label
                        // floated.
                        if (text == null || text.toString().isEmpty()) {
                            // Restore the label to its initial position
                            val y = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f)
                            val x = PropertyValuesHolder.ofFloat(View.SCALE_X, 1f)
                            val scale = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f)

                            val anim = ObjectAnimator.ofPropertyValuesHolder(hintText.layout, y, x, scale)
                            anim.duration = 90
                            anim.start()
                        }
                        // Pairs with the pre-P touch listener, which makes the field focusable
                        // again on the next touch.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                            isFocusable = false
                            isFocusableInTouchMode = false
                            dismissKeyboard()
                        }
                    }
                }
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                        // Required method to implement for interface
                    }

                    override fun onTextChanged(character: CharSequence, start: Int, before: Int, count: Int) {
                        // Reports every edit, including clears made in code, with the full current
                        // text rather than only the changed part.
                        changeCallback?.invoke(character)
                    }

                    override fun afterTextChanged(s: Editable?) {
                        // Runs after each edit so that the clear icon appears as soon as text
                        // exists and disappears when the text is empty.
                        optionsView(searchAlwaysVisible)
                    }
                })
            }
            // With the pivot at the left edge, a little above the top, the 0.86 scale shrinks the
            // label toward its top-left corner, so it stays aligned with the text start.
            hintText.layout.pivotX = getPx(0f)
            // Same pivot, vertical part: placing it a little above the top keeps the shrunken
            // label high while it also moves up by its -8 translation.
            hintText.layout.pivotY = getPx(-6f)
            hintText.size = 14f
            hintText.style.setPosition(YogaEdge.TOP, 0f)
            hintText.style.setPosition(YogaEdge.LEFT, 0f)
            hintText.style {
                positionType = YogaPositionType.ABSOLUTE
            }
            // The label is positioned absolutely at top-left, so it lies over the EditText instead
            // of pushing it down.
            add(hintText)
            textView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // The EditText is a plain Android view, so it goes straight into the layout container
            // rather than through add.
            layout.addView(textView)
            searchIcon.style {
                positionType = YogaPositionType.ABSOLUTE
                right = 0f
                top = 0f
            }
            // Starts at width 0, hidden. Only optionsView widens it to 48, and only when the field
            // holds text.
            searchDelete.apply {
                style {
                    height = 48f
                    width = 0f
                }
                Vector {
                    doOnTap {
                        text = ""
                        onDelete?.invoke()
                    }
                }
            }
            searchButton.apply {
                style {
                    height = 48f
                    width = 48f
                }
                UIBlock {
                    style {
                        height = 48f
                        width = 48f
                    }
                }
                // The same button serves as clear and as search. A non-zero delete width means
                // text is present, so a tap clears it and fires the change, delete and ready
                // callbacks in that order. Otherwise a tap searches with the current text.
                doOnTap {
                    dismissKeyboard()
                    if (searchDelete.style.width.value != 0f) {
                        text = ""
                        optionsView(false)
                        changeCallback?.invoke("")
                        onDelete?.invoke()
                        onReadyCallback?.invoke()
                    } else {
                        onSearch?.invoke(textView.text.toString())
                    }
                }
            }
            // Delete sits left of the search button inside the absolutely positioned top-right
            // container.
            searchIcon.add(searchDelete)
            searchIcon.add(searchButton)
            add(searchIcon)
            errorBlock.attachTo(this)
        }
        render {
            style {
                if (backgroundActive) {
                    backgroundColor = this@SearchBlock.backgroundColor
                }
            }
            textView.apply {
                // Replaces the mount-time listener. GO sends the current text to onSearch, and
                // every other action falls through unhandled.
                setOnEditorActionListener { _, actionId, _ ->
                    if (actionId == EditorInfo.IME_ACTION_GO) {
                        onSearch?.invoke(textView.text.toString())
                        return@setOnEditorActionListener true
                    }
                    return@setOnEditorActionListener false
                }
            }
            textView.inputType = inputType
            textView.imeOptions = imeOptions
            // A new filter array is built on each render, which replaces any filters already set
            // on the EditText.
            maximumChars.run {
                textView.filters = arrayOf(InputFilter.LengthFilter(this))
            }
            // Render is the only place that sets focusability from enabled. The pre-P touch
            // listener reads enabled again at touch time.
            if (enabled) {
                textView.isFocusable = true
                textView.isFocusableInTouchMode = true
            } else {
                textView.isFocusable = false
                textView.isFocusableInTouchMode = false
            }
            if (selectable) {
                // Only ever turns selection on; setting selectable back to false does not undo an
                // earlier true.
                textView.setTextIsSelectable(selectable)
            }
            if (selected) {
                textView.setSelectAllOnFocus(true)
            } else {
                textView.setSelectAllOnFocus(false)
            }
            // Leaves 10 units of room above the text for the label whenever a hint is set.
            if (hint.isNotEmpty()) {
                textView.y = getPx(10f)
            } else {
                textView.y = getPx(0f)
            }
            textView.textAlignment = align
            text?.let {
                textView.setText(it)
            }
            // Set the hint once the label has been laid out
            (hintText.layout as View).run {
                // If the label has already been laid out with no pending layout, the hint is set
                // right away. Otherwise a one-shot listener removes itself on the first layout
                // change and sets it then.
                if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
                    hintText.text = hint
                } else {
                    addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                            removeOnLayoutChangeListener(this)
                            hintText.text = hint
                        }
                    })
                }
            }
            // Chooses the label's resting offset from the text property rather than from the
            // EditText's content: a blank or null text gives 0, and any other value gives -8, the
            // floated spot.
            if (text.isNullOrBlank()) {
                hintText.style {
                    top = 0f
                }
            } else {
                hintText.style {
                    top = -8f
                }
            }
            textView.setTextColor(color)
        }
    }

    /**
     * Update the search button and the delete icon for the given focus state
     */
    private fun optionsView(focused: Boolean) {
        // The search button's width follows focus only when searchAlwaysVisible is false, at 48
        // when focused and 0 when not. The delete icon's width always follows the text: "ab" gives
        // 48 and an empty field gives 0.
        if (!searchAlwaysVisible) {
            searchButton.style {
                height = 48f
                width = if (focused) 48f else 0f
            }
        }
        searchDelete.style {
            height = 48f
            width = if (!(textView.text.isNullOrEmpty())) 48f else 0f
        }
    }

    /**
     * Set the callback for when the component is ready
     */
    fun onReady(callback: () -> Unit) {
        // Called only from the clear path of the search button tap, after the change and delete
        // callbacks.
        this.onReadyCallback = callback
    }

    /**
     * Execute a callback when the text is changed
     */
    fun doOnChange(callback: (text: CharSequence) -> Unit) {
        // Called from onTextChanged with the whole current text, and with "" when the search
        // button clears the field.
        this.changeCallback = callback
    }

    /**
     * Execute a callback when the focus is lost
     */
    fun doOnFocusOut(callback: (text: String) -> Unit) {
        this.onFocusOut = callback
    }

    /**
     * Notify when a search is requested with the current text
     */
    fun doOnSearch(callback: (text: String) -> Unit) {
        this.onSearch = callback
    }

    /**
     * Notify when the text is cleared
     */
    fun doOnDelete(callback: () -> Unit) {
        this.onDelete = callback
    }

}
