/*
 * Renders an input block whose text view shows rich text built from a multi-format markup string,
 * laid out through Yoga style rules. The mount block runs the one-time setup: it wires the
 * keyboard, touch and text-change listeners and adds the text view, error block and loading
 * indicator. The render block reapplies size, padding, focus and selection settings. When markup
 * is present, render parses it with MultiFormatParser and builds one SpannableString per text
 * part. Part-level attributes win over paragraph-level ones, and fonts are downloaded on
 * Dispatchers.IO before their spans are attached on Dispatchers.Main. The companion object's
 * fields are shared by every instance, and render overwrites plainText on each pass.
 */
package com.caltabex.designerapp.ui.blocks.atomic

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.text.Editable
import android.text.InputType
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaJustify
import com.github.kittinunf.fuel.Fuel
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.FontItemExport
import com.caltabex.designerapp.ui.blocks.FormErrorBlock
import com.caltabex.designerapp.ui.blocks.LoadingIndicator
import com.caltabex.designerapp.ui.sections.designer.textEditor.advancedTextInput.CustomDownloadTypefaceSpan
import com.caltabex.designerapp.ui.sections.designer.textEditor.advancedTextInput.MultiFormatParser
import com.caltabex.designerapp.ui.sections.designer.textEditor.advancedTextInput.Paragraph
import com.caltabex.designerapp.ui.sections.designer.textEditor.advancedTextInput.TextPart
import com.caltabex.designerapp.ui.sections.designer.textEditor.colorPicker.ColorHelpers
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIBlockProperty
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.utils.CoroutinesHelper
import com.caltabex.uiblocks.utils.CustomFonts
import java.io.File
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Each property delegated to UIBlockProperty has the default shown in its constructor argument.
 */
class MultiCustomInputBlock(context: Context): UIBlock(context) {

    var align: Int by UIBlockProperty(Gravity.RIGHT)

    /**
     * Copied into the Yoga style as the block's own background, behind the text view.
     */
    var backgroundColor: Int by UIBlockProperty(UIConstants.Colors.background.FIELDS)
    var bottomLine: Boolean by UIBlockProperty(true)

    var color: Int by UIBlockProperty(UIConstants.Colors.foreground.FORCE_BLACK)
    var bold: Boolean by UIBlockProperty(false)
    var italic: Boolean by UIBlockProperty(false)
    var underline: Boolean by UIBlockProperty(false)
    var strikeThrough: Boolean by UIBlockProperty(false)


    /**
     * Text size in sp, used only for parts for which neither the part nor the paragraph gives a
     * font size.
     */
    var size: Float by UIBlockProperty(14f)
    var lineHeight: Float? by UIBlockProperty<Float?>(18f)
    var lineSpacing: Float? by UIBlockProperty<Float?>(6f)
    var justify: Boolean by UIBlockProperty(false)

    var family: Int by UIBlockProperty(CustomFonts.sourceSansProRegular)
    var typeFace: Typeface? by UIBlockProperty<Typeface?>(null)
    var maxChars: Int by UIBlockProperty(0)
    /**
     * Caps the block height at 44 per line, so 3 lines allow at most 132.
     */
    var maxLines: Int by UIBlockProperty(1)
    var inputType: Int by UIBlockProperty(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS)
    var imeOptions: Int by UIBlockProperty(EditorInfo.IME_ACTION_DONE)
    var text: String? by UIBlockProperty<String?>(null)
    var initText: Boolean by UIBlockProperty(false)
    var selected: Boolean by UIBlockProperty(false)
    var selectAll: Boolean by UIBlockProperty(false)
    var error: String? by UIBlockProperty<String?>(null)
    /**
     * Drives focusability on every render. False makes the text view non-focusable, except for the
     * touch workaround below API 28.
     */
    var enabled: Boolean by UIBlockProperty(false)
    var selectable: Boolean by UIBlockProperty(false)


    /**
     * Used as the text view's left and right padding after truncation to Int, so the default 40f
     * gives 40 on each side.
     */
    var cursiveMargin: Float by UIBlockProperty(40f)
    var autoselect: Boolean by UIBlockProperty(false)
    var arbitrarySelection: Boolean by UIBlockProperty(false)
    var backgroundActive: Boolean by UIBlockProperty(false)

    /**
     * Markup that render parses into spans. While it stays null, render leaves the view's text as
     * it is.
     */
    var multipleFormatInput: String? by UIBlockProperty<String?>(null)

    /**
     * These fields live on the class, not the instance, so every MultiCustomInputBlock reads and
     * writes the same values.
     */
    companion object {
        var multiFormat: String? = null
        // Set by render to the markup's plain text, so the instance that rendered last decides its
        // value.
        var plainText: String? = null

        var selectionStart:Int? = null
        var selectionEnd:Int? = null

        private var currentInput: UUID? = null

        enum class SelectionType {
            START,
            END,
            PARTIAL,
            ALL,
        }

        var selectionType: SelectionType? = null

    }

    var fontItems: Array<FontItemExport>? by UIBlockProperty<Array<FontItemExport>?>(null)
    var previewFontsBaseURL: String? by UIBlockProperty<String?>(null)

    /**
     * Receives the full current text on every change, including the setText calls made during
     * render.
     */
    internal var changeCallback: ((CharSequence) -> Unit)? = null

    /**
     * Replaces any earlier callback, so only one listener is held at a time.
     */
    fun doOnChange(callback: (CharSequence) -> Unit) {
        changeCallback = callback
    }

    private var onFocusOut: ((String) -> Unit)? = null

    fun doOnFocusOut(callback: (String) -> Unit) {
        onFocusOut = callback
    }

    /**
     * Created at construction and added to the layout in mount, so render can configure it on
     * every pass.
     */
    internal val textView = CustomTextView(context)

    private val errorBlock = FormErrorBlock(context)
    /**
     * Shown by loadFont and hidden by render after each font load returns.
     */
    internal var loadingIndicator = LoadingIndicator(context)

    /**
     * Maps a family name to a font id through fontItems. If several items share the family, the
     * last non-null Id wins. If none match, or fontItems is null, the name itself is returned.
     * Example: items (Lato, null) and (Lato, "f12") turn "Lato" into "f12".
     */
    private fun getFontId(font: String): String{

        val filteredFont = fontItems?.filter { it.Family == font }
        var fontId = font
        filteredFont?.forEach {
            fontId = it.Id ?: fontId
        }

        return fontId
    }

    /**
     * Blocking download of the "<id>.ttf" file into files/fonts, followed by loading it as a
     * Typeface. It shows the loading indicator but never hides it, so callers must do that. A
     * failed download yields null.
     */
    internal fun loadFont(font: String): Typeface? {

        // Typeface
        loadingIndicator.show()

        var typeFace: Typeface? = null


        // The directory must exist before Fuel writes the destination file into it.
        val fontDir = File(context.filesDir.toString(), "fonts")
        if (!fontDir.exists()) {
            fontDir.mkdirs()
        }
        val fontPath = context.filesDir.toString() + "/fonts"
        // The id comes from getFontId, so a family with no matching fontItems entry is requested
        // under its own name.
        val fileFont = "%s.ttf".format(getFontId(font))

        Timber.d("Multi Text Editor >> Font URL: ${previewFontsBaseURL}$fileFont")
        // The URL is the base and the file name joined with no separator. response() waits for the
        // transfer, and fileDestination overwrites any earlier copy of the file.
        val (_, _, result) = Fuel.download("${previewFontsBaseURL}$fileFont")
            .fileDestination { _, _ ->
                File(fontPath, fileFont)
            }
            .progress { readBytes, totalBytes ->
                Timber.d("Multi Text Editor >> Font Download: ${(readBytes.toFloat() / totalBytes.toFloat()) * 100}")
            }
            .response()
        Timber.d("Multi Text Editor >> Font Result: $result")
        // A successful result loads the typeface from the saved file. A failed result gives null
        // instead of throwing.
        typeFace = result.fold({ Typeface.createFromFile("$fontPath/$fileFont") }, { null })
        Timber.d("Multi Text Editor >> TypeFace Result: $typeFace")


        return typeFace

    }

    /**
     * mount builds the view tree and listeners, while render restyles the block and may rebuild
     * the text.
     */
    init {
        mount {



            textView.apply {
                setTextColor(UIConstants.Colors.foreground.BLACK)
                ellipsize = TextUtils.TruncateAt.END

                // Replaces the view's default background. Render later paints it with a solid
                // white.
                val transparentBackground = GradientDrawable()
                transparentBackground.setColor(Color.TRANSPARENT)
                background = transparentBackground

                // The Done action hides the keyboard and consumes the event. Every other action
                // returns false, so default handling continues.
                setOnEditorActionListener { _, actionId, _ ->
                    if(actionId == EditorInfo.IME_ACTION_DONE) {
                        this@mount.dismissKeyboard()
                        return@setOnEditorActionListener true
                    }
                    false
                }


                // Below API 28, each touch makes the view focusable again before the event is
                // handled. This means a block rendered with enabled = false still gains focus on
                // touch there. Returning false lets the touch reach the view.
                if(Build.VERSION.SDK_INT < 28) {
                    setOnTouchListener { v, event ->
                        this@apply.isFocusable = true
                        this@apply.isFocusableInTouchMode = true
                        return@setOnTouchListener false
                    }
                }

                addTextChangedListener(
                    object : TextWatcher {

                        override fun afterTextChanged(s: Editable) {

                        }

                        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

                        }

                        // Forwards the whole current text, not just the changed range.
                        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                            changeCallback?.invoke(s)

                        }

                    }
                )

            }


            // The text view goes straight into the native layout, while the loading indicator is
            // added as a child block.
            this.layout.addView(textView)

            errorBlock.attachTo(this)
            this.add(loadingIndicator)

        }

        render {

            style {
                widthAuto()
                minHeight = 44f
                // With the default maxLines of 1, minHeight and maxHeight are both 44, so the
                // height is fixed.
                maxHeight = 44f * maxLines
                alignContent = YogaAlign.CENTER
                justifyContent = YogaJustify.CENTER
                paddingHorizontal = 8f
                backgroundColor = this@MultiCustomInputBlock.backgroundColor
            }


            textView.apply {

                setPadding(cursiveMargin.toInt(), 0, cursiveMargin.toInt(), 0)
                gravity = Gravity.CENTER_VERTICAL
                setBackgroundColor(UIConstants.Colors.background.FORCE_WHITE)

                // Both branches set the flags, so toggling enabled between renders takes effect
                // either way.
                if (enabled) {
                    isFocusable = true
                    isFocusableInTouchMode = true
                } else {
                    isFocusable = false
                    isFocusableInTouchMode = false
                }

                if (selectable)
                    setTextIsSelectable(selectable)

                // Select-all on focus follows selected on each render.
                if (selected) {
                    setSelectAllOnFocus(true)
                } else {
                    setSelectAllOnFocus(false)
                }


            }


            val inputText = multipleFormatInput
            if(inputText != null) {
                val segment = SpannableStringBuilder()
                // Both conversions run before the coroutine starts, so plainText is ready for the
                // companion field below.
                val plainText = MultiFormatParser.Convert.xmlToText(inputText)
                val data = MultiFormatParser.Convert.getDataFromXml(inputText)


                CoroutinesHelper.ui {
                    try {

                        val paragraph: Paragraph? = data.Paragraph
                        // A missing TextPart list leaves the coroutine early, and the segment
                        // stays empty.
                        val textParts: ArrayList<TextPart> = data.TextPart ?: return@ui

                        textParts.forEach { part ->

                            val s = SpannableString(part.Text)
                            // Every span below covers the whole part, from 0 to sLength.
                            val sLength = s.length

                            // textAlign
                            part.Span?.TextAlign?.let { textAlign ->
                                when (textAlign) {
                                    "center" -> textView.textAlignment = View.TEXT_ALIGNMENT_CENTER
                                    "justify" -> textView.textAlignment = View.TEXT_ALIGNMENT_CENTER
                                    "left" -> textView.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
                                    "right" -> textView.textAlignment = View.TEXT_ALIGNMENT_VIEW_END
                                    else -> textView.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
                                }
                            } ?: run {
                                // Alignment is set on the whole view, not per part, so the value
                                // applied for the last part with an alignment wins. "justify" maps
                                // to centre like "center", and unknown values map to view start.
                                paragraph?.TextAlign?.let { textAlign ->
                                    when (textAlign) {
                                        "center" -> textView.textAlignment = View.TEXT_ALIGNMENT_CENTER
                                        "justify" -> textView.textAlignment = View.TEXT_ALIGNMENT_CENTER
                                        "left" -> textView.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
                                        "right" -> textView.textAlignment = View.TEXT_ALIGNMENT_VIEW_END
                                        else -> textView.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
                                    }
                                }
                            }

                            // color
                            part.Span?.Color?.let {
                                // A part colour suppresses the paragraph fallback. Hex strings are
                                // converted to colour ints by ColorHelpers.
                                s.setSpan(ForegroundColorSpan(ColorHelpers.Hexadecimal.toDecimal(it)), 0, sLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            } ?: run {
                                paragraph?.Color?.let {
                                    s.setSpan(ForegroundColorSpan(ColorHelpers.Hexadecimal.toDecimal(it)), 0, sLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                                }
                            }


                            // fontSize
                            part.Span?.FontSize?.let {
                                // Font sizes become a scale against the view's text size: a
                                // FontSize of 14 gives 1.4x.
                                s.setSpan(RelativeSizeSpan(it.toFloat() / 10), 0, sLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            } ?: run {
                                paragraph?.FontSize?.let {
                                    s.setSpan(RelativeSizeSpan(it.toFloat() / 10), 0, sLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                                } ?: run {
                                    // This sets the size of the whole view, which is also the base
                                    // that other parts' relative spans scale from.
                                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
                                }
                            }

                            // fontStyle
                            part.Span?.FontStyle?.let {
                                // Only "italic" adds a span. Any other non-null value skips the
                                // paragraph fallback and adds no style.
                                when (it) {
                                    "italic" -> s.setSpan(StyleSpan(Typeface.ITALIC), 0, sLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                                    else -> {}
                                }
                            } ?: run {
                                paragraph?.FontStyle?.let {
                                    when (it) {
                                        "italic" -> s.setSpan(StyleSpan(Typeface.ITALIC), 0, sLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                                        else -> {}
                                    }
                                }
                            }

                            // fontWeight
                            part.Span?.FontWeight?.let {
                                // Only "bold" adds a span, with the same non-null rule as the font
                                // style above.
                                when (it) {
                                    "bold" -> s.setSpan(StyleSpan(Typeface.BOLD), 0, sLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                                    else -> {}
                                }
                            } ?: run {
                                paragraph?.FontWeight?.let {
                                    when (it) {
                                        "bold" -> s.setSpan(StyleSpan(Typeface.BOLD), 0, sLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                                        else -> {}
                                    }
                                }
                            }


                            // fontFamily

                            withContext(Dispatchers.IO) {
                                // The blocking download runs on IO, once per part that names a
                                // family, whether or not that family was loaded for an earlier
                                // part.
                                var fontTypeFace: Typeface? = null
                                part.Span?.FontFamily?.let {
                                    fontTypeFace = loadFont(it)
                                    loadingIndicator.hide()
                                } ?: run {
                                    paragraph?.FontFamily?.let {
                                        fontTypeFace = loadFont(it)
                                        loadingIndicator.hide()
                                    }
                                }
                                // The span is attached back on Main only if the download produced
                                // a typeface. Otherwise the part keeps the view's typeface.
                                val spanTypeFace: Typeface? = fontTypeFace
                                withContext(Dispatchers.Main) {
                                    spanTypeFace?.let { typeFace ->
                                        s.setSpan(CustomDownloadTypefaceSpan("", typeFace), 0, sLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                                    }
                                }
                            }

                            withContext(Dispatchers.Main) {
                                // Parts are appended in list order, so the on-screen order matches
                                // the markup.
                                segment.append(s)
                            }

                        }
                        // Shows the completed text once every part has been appended.
                        textView.setText(segment)

                    } catch (exception: Exception) {
                        // Any failure while building spans is rethrown wrapped in an Error.
                        throw Error(exception)
                    }

                }


                // Sets the segment as it stands at this point. The coroutine sets it again once
                // every part is appended.
                textView.setText(segment)
                MultiCustomInputBlock.plainText = plainText



                try {
                    // initText makes focus select all text. Otherwise the branch only logs the
                    // plain text length when the view already has text.
                    if (initText)
                        textView.setSelectAllOnFocus(true)
                    else textView.text.let {
                        if (it.isNotEmpty()) {
                            Timber.d("CustomTextView >> selection: length = ${plainText.length}")
                        }
                    }



                } catch (e: Exception) {
                    // If the selection setup throws, select-all on focus is used instead.
                    textView.setSelectAllOnFocus(true)
                }
            }


            // Requests focus on every render while autoselect is true.
            if (autoselect)
                textView.requestFocus()

        }
    }

}
