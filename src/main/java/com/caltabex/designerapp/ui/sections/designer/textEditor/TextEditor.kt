/*
 * Builds the designer's text editing screen: a multi-line input box with toolbars for font family,
 * size, bold, italic, underline, colour, alignment and line height, an OK button, and header close
 * and trash actions. The model's id, page index and project key are sent to staticQuery. The
 * response becomes the model's viewData, and each render copies the non-null TextInfo fields into
 * the editor's state fields, then styles the box and toolbar from that state. Typing and toolbar
 * taps change both the state fields and the box directly. The picker, font, back, remove and apply
 * handlers are given the editor itself, so they can read and change its state.
 */
package com.caltabex.designerapp.ui.sections.designer.textEditor

import android.content.Context
import android.graphics.Color
import com.caltabex.designerapp.Domain
import com.caltabex.designerapp.R
import com.caltabex.designerapp.network.APIs.Design
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.GetTextInfoConfigurationResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.GetTextInfoRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.TextAlign
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.TextAlign as TextAlignValue
import com.caltabex.designerapp.ui.blocks.RoundActionButton
import com.caltabex.designerapp.ui.blocks.SectionWithHeader
import com.caltabex.designerapp.ui.blocks.atomic.CustomInputBlock
import com.caltabex.designerapp.ui.blocks.atomic.DropDown
import com.caltabex.designerapp.ui.blocks.atomic.GridScrollBlock
import com.caltabex.designerapp.ui.blocks.atomic.ImageButton
import com.caltabex.designerapp.ui.support.ViewDataModel
import com.caltabex.uiblocks.Global
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIBlockProperty
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.px
import com.caltabex.uiblocks.utils.CoroutinesHelper

class TextEditor(
    context: Context,
    initialModel: TextEditor.Model
) : SectionWithHeader(context), ViewDataModel<GetTextInfoConfigurationResponse, TextEditor.Model> {

    override val retainPrevious = true

    override val navHeader = TextEditorHeader(context)

    override var model: Model by UIBlockProperty(initialModel)

    /**
     * State mirrored from the response and changed by typing and toolbar taps; render only
     * overwrites a field when the response carries a non-null value, so a null field in a later
     * response leaves the last known value in place.
     */
    var sizeFloat: Float? = null
    var fontString: String? = null
    var boldStatus: Boolean? = null
    var italicStatus: Boolean? = null
    var underlineStatus: Boolean? = null
    var colorString: String? = null
    var alignStatus: TextAlign? = null
    var textString: String? = null
    private var lineHeightString: String? = null
    var colorNotSaved: Int? = null

    private val scroll = GridScrollBlock(context)
    private val textEditor = UIBlock(context)
    private val wrapperWriteBox = UIBlock(context)
    val writeBox = CustomInputBlock(context)
    private val editBox = UIBlock(context)
    val applyButton = RoundActionButton(context)
    var fontFamily = DropDown(context)
    var fontSize = DropDown(context)
    var bold = ImageButton(context)
    var italic = ImageButton(context)
    var underline = ImageButton(context)
    var fontColor = DropDown(context)
    var left = ImageButton(context)
    var center = ImageButton(context)
    var right = ImageButton(context)
    private var justify = ImageButton(context)
    private var lineHeight = DropDown(context)

    /**
     * The route is pushed with the initial model here and replaced with the current model at the
     * start of every render, so the route always holds the latest model.
     */
    init {
        routeId = Domain.Routes.push(
            Domain.Routes.Targets.TEXT_EDITOR,
            model
        )
        // Set once the initial text content has been taken over from the view data
        var textIsInitialized = false
        // mount builds the block tree (scroll, then input wrapper, style toolbars and apply
        // button), while render fills those blocks from the model's viewData.
        mount {
            style(TextEditorColumnStyle)
            // Left and right margins add 8 px to the horizontal safe area; the bottom margin adds
            // 8 px to the bottom safe area, so content clears the system insets.
            scroll.setInnerMargins(
                (Global.SafeArea.horizontal + 8f.px).toInt(),
                8f.px.toInt(),
                (Global.SafeArea.horizontal + 8f.px).toInt(),
                Global.SafeArea.bottom + 8f.px.toInt()
            )
            scroll.style(TextEditorFlexStyle)
            textEditor.style { }
            wrapperWriteBox.apply {
                style(TextEditorInputStyle)
                writeBox.apply {
                    enabled = true
                    selectable = true
                    bottomLine = false
                    // While textIsInitialized is false, changes are ignored, so filling the box
                    // with the server text never writes into textString.
                    doOnChange {
                        if (textIsInitialized) {
                            textString = it.toString()
                            // The box keeps what was typed when a style tap redraws it (a null text is left in place).
                            writeBox.text = null
                        }
                    }
                }.also {
                    this.add(it)
                }
            }
            // The style area holds three rows: the TextEditorRowBlock row (given this editor), the
            // bold/italic/underline/colour row, and the alignment row, which ends with the line
            // height drop-down.
            editBox.apply {
                style(TextEditorHeaderStyle)
                UIBlock(TextEditorRowBlock(this@TextEditor))
                UIBlock {
                    style(TextEditorToolbarStyle)
                    add(bold)
                    add(italic)
                    add(underline)
                    add(fontColor)
                }
                UIBlock {
                    style(AlignRowStyle)
                    add(left)
                    add(center)
                    add(right)
                    add(justify)
                    add(lineHeight)
                }
            }
            textEditor.apply {
                add(wrapperWriteBox)
                add(editBox)
                UIBlock(ApplyButtonBlock(this@TextEditor))
            }.also {
                scroll.add(it)
                content.add(scroll)
            }
        }
        render {
            routeId?.let { id ->
                Domain.Routes.update(id, model)
            }
            model.viewData?.let { viewData ->
                viewData.apply {
                    PageTitle?.let {
                        this@TextEditor.navHeader.text = it
                    }
                    // Each let below copies a response field into state only when it is non-null.
                    TextInfo?.apply info@{
                        FontFamily?.let {
                            fontString = it
                        }
                        FontSize?.let {
                            sizeFloat = it
                        }
                        Bold?.let {
                            boldStatus = it
                        }
                        Italic?.let {
                            italicStatus = it
                        }
                        Underline?.let {
                            underlineStatus = it
                        }
                        Color?.let {
                            colorString = it
                        }
                        TextAlign?.let {
                            alignStatus = it
                        }
                        LineHeight?.let {
                            lineHeightString = it
                        }
                        TextContent?.let {
                            // Server text is taken only while textString is still null, so text
                            // the user has typed survives later renders that carry the same
                            // TextContent.
                            if (textString == null) {
                                textString = it
                            }
                            // The route's model is refreshed with the current text, so the typed
                            // text is stored along with the route.
                            routeId?.let { id ->
                                Domain.Routes.update(
                                    id,
                                    this@TextEditor.model.copy(textString = textString)
                                )
                            }
                            // Once the box has been filled (its next render), change callbacks are
                            // taken as user edits; earlier ones come from filling the box and are ignored.
                            writeBox.dispatchUpdate { textIsInitialized = true }
                        }
                        this@TextEditor.writeBox.apply {
                            arbitrarySelection = false
                            // Line spacing follows the font size state, which may be null if the
                            // response never sent a size.
                            lineSpacing = sizeFloat
                            maxLines = 10
                            backgroundActive = true

                            autoselect = true
                            showKeyboard()
                            // IsInitialText falls back to false when the response omits it.
                            IsInitialText
                                ?.let {
                                    initText = it
                                }?: run { initText = false }

                            // The cursive margin is 1.5 times the response's font size, for
                            // example 20 gives 30.
                            FontSize?.let {
                                cursiveMargin = it * 1.5f
                            }
                            // Colour comes from the colorString state, not from this response, so
                            // a colour picked earlier still applies when this response has none.
                            this@TextEditor.colorString?.let {
                                color = android.graphics.Color.parseColor(it)
                            }
                            boldStatus?.let {
                                bold = it
                            }
                            italicStatus?.let {
                                italic = it
                            }
                            underlineStatus?.let {
                                underline = it
                            }
                            fontString?.let {
                                // Font loading is started only when a font family is known; it
                                // runs in the background via loadFont.
                                loadFont(context, viewData, this@TextEditor, it)
                            }
                            (this@info.BackgroundColor ?: viewData.BackgroundColor)?.let {
                                backgroundColor = android.graphics.Color.parseColor(it)
                            }
                            FontSize?.let {
                                size = it
                            }
                            // LEFT maps to 0x2, RIGHT to 0x3, and CENTER and JUSTIFY both to 0x4,
                            // with JUSTIFY also setting justify; a missing TextAlign falls back to
                            // 0x2, the same as LEFT.
                            TextAlign?.let {
                                when (it) {
                                    TextAlignValue.LEFT -> align = 0x2
                                    TextAlignValue.CENTER -> align = 0x4
                                    TextAlignValue.RIGHT -> align = 0x3
                                    TextAlignValue.JUSTIFY -> {
                                        align = 0x4
                                        justify = true
                                    }
                                }
                            }?: run { align = 0x2 }
                            (this@TextEditor.textString ?: TextContent)?.let {
                                text = it
                            }
                        }
                        this@TextEditor.bold.apply {
                            image = R.drawable.text_bold
                            // The toggle starts from the state, which may still be null. A tap
                            // treats null as off, so the first tap on a null state turns the style
                            // on, and each later tap flips it. State, button and box are updated
                            // together.
                            selected = boldStatus
                            doOnTap {
                                val selected = boldStatus != true
                                boldStatus = selected
                                this.selected = selected
                                writeBox.bold = selected
                            }
                        }
                        this@TextEditor.italic.apply {
                            image = R.drawable.text_italic
                            selected = italicStatus
                            doOnTap {
                                val selected = italicStatus != true
                                italicStatus = selected
                                this.selected = selected
                                writeBox.italic = selected
                            }
                        }
                        this@TextEditor.underline.apply {
                            image = R.drawable.text_underline
                            selected = underlineStatus
                            doOnTap {
                                val selected = underlineStatus != true
                                underlineStatus = selected
                                this.selected = selected
                                writeBox.underline = selected
                            }
                        }
                        // Each alignment tap clears all four buttons through initButtons, selects
                        // the tapped one, and records alignStatus. The box then gets the same
                        // align value render uses. Every tap except justify also turns justify
                        // off.
                        left.apply {
                            image = R.drawable.align_left
                            doOnTap {
                                initButtons()
                                selected = true
                                alignStatus = TextAlignValue.LEFT
                                writeBox.justify = false
                                writeBox.align = 0x2
                            }
                        }
                        center.apply {
                            image = R.drawable.align_center
                            doOnTap {
                                initButtons()
                                selected = true
                                alignStatus = TextAlignValue.CENTER
                                writeBox.justify = false
                                writeBox.align = 0x4
                            }
                        }
                        right.apply {
                            image = R.drawable.align_right
                            doOnTap {
                                initButtons()
                                selected = true
                                alignStatus = TextAlignValue.RIGHT
                                writeBox.justify = false
                                writeBox.align = 0x3
                            }
                        }
                        justify.apply {
                            image = R.drawable.align_justify
                            doOnTap {
                                initButtons()
                                selected = true
                                alignStatus = TextAlignValue.JUSTIFY
                                // Justify reuses the centre value 0x4 and differs only by the
                                // justify flag.
                                writeBox.align = 0x4
                                writeBox.justify = true
                            }
                        }
                        // The highlighted button follows the response's TextAlign, not
                        // alignStatus. On a null TextAlign all four buttons stay cleared.
                        when (TextAlign) {
                            TextAlignValue.LEFT -> {
                                initButtons()
                                left.selected = true
                            }
                            TextAlignValue.RIGHT -> {
                                initButtons()
                                right.selected = true
                            }
                            TextAlignValue.CENTER -> {
                                initButtons()
                                center.selected = true
                            }
                            TextAlignValue.JUSTIFY -> {
                                initButtons()
                                justify.selected = true
                            }
                            else -> initButtons()
                        }
                        this@TextEditor.fontFamily.apply {
                            title = LabelFontFamily
                            // The drop-down shows the label of the font whose Family matches
                            // fontString, or fontString itself if none matches.
                            selection = this@TextEditor.fontLabel(viewData, this@TextEditor.fontString)
                            doOnTap(FontPickerOpenHandler(context, viewData, this@TextEditor, this))
                        }
                        this@TextEditor.fontSize.apply {
                            title = LabelFontSize
                            selection = this@TextEditor.sizeLabel(viewData, this@TextEditor.sizeFloat)
                            doOnTap(FontSizePickerOpenHandler(context, viewData, this@TextEditor, this))
                        }
                        fontColor.apply {
                            title = LabelFontColor
                            // The colour drop-down is only enabled and given a tap handler when
                            // the response has a colour. Its swatch is drawn from the colorString
                            // state, while the handler receives the response colour.
                            this@info.Color?.let { color ->
                                this.color = android.graphics.Color.parseColor(this@TextEditor.colorString)
                                enabled = true
                                doOnTap(ColorPickerTouchHandler(context, viewData, color, this@TextEditor, this))
                                updateLayout()
                            }
                        }
                        this@TextEditor.lineHeight.apply {
                            selection = this@info.LineHeight
                        }
                        navHeader.close?.apply {
                            doOnTap(BackTouchHandler)
                        }
                        navHeader.trash?.apply {
                            doOnTap(RemoveTextTouchHandler(this@TextEditor))
                        }
                        applyButton.apply {
                            style { }
                            // An absent OK label leaves the button with an empty label.
                            label = LabelOK ?: ""
                            // The apply handler receives the button, the TextInfo and the editor,
                            // so it can read the current state fields.
                            onTap = UpdateTextTapHandler(this, this@info, this@TextEditor)
                        }
                    }
                }
                content.style { }
            }
        }
    }

    /**
     * Clears the selection of the four alignment buttons; callers then select at most one of them.
     */
    fun initButtons() {
        left.selected = false
        right.selected = false
        center.selected = false
        justify.selected = false
    }

    /**
     * Route and query model: id, pageIndex and projectKey identify the text for staticQuery.
     * viewData holds the response, and textString carries the typed text when the route is
     * updated.
     */
    data class Model (
        val id: String?,
        val pageIndex: Int?,
        val projectKey: String?,
        override val viewData: GetTextInfoConfigurationResponse?,
        val textString: String? = null
    ) : ViewDataModel.Model<GetTextInfoConfigurationResponse, TextEditor.Model> {
        /**
         * Replaces only the view data; ids and textString are kept by the data class copy.
         */
        override fun copyWithViewData(viewData: GetTextInfoConfigurationResponse?): TextEditor.Model {
            return copy(viewData = viewData)
        }
    }

    /**
     * Fetches the view data with the ids held in the current model.
     */
    override suspend fun getViewData() = staticQuery(model.id, model.pageIndex, model.projectKey)

    /**
     * Returns the Id of the last font entry whose Family equals the label. With no match or no
     * font list, the label itself is returned, for example an unknown family "X" gives back "X".
     */
    fun fontId (viewData: GetTextInfoConfigurationResponse, label: String?): String? {
        var result = label
        viewData.FontItems
            ?.filter {
                it.Family.equals(label)
            }
            ?.forEach {
                result = it.Id
            }
        return result
    }

    /**
     * Same lookup as fontId but yields the entry's Label, so a stored family name can be shown as
     * its display label.
     */
    fun fontLabel (viewData: GetTextInfoConfigurationResponse, label: String?): String? {
        var result = label
        viewData.FontItems
            ?.filter {
                it.Family.equals(label)
            }
            ?.forEach {
                result = it.Label
            }
        return result
    }
    /**
     * The size is truncated to an integer before matching FontSizeItems values. For example, 14.6
     * matches an entry with Value 14 and returns that entry's Label. With no match, the float's
     * text, such as "14.6", is returned; if several entries match, the last one wins.
     */
    fun sizeLabel (viewData: GetTextInfoConfigurationResponse, size: Float?): String? {
        var result: String? = size.toString()
        viewData.FontSizeItems
            ?.filter {
                it.Value == size?.toInt()
            }
            ?.forEach {
                result = it.Label
            }
        return result
    }

    /**
     * The font action is launched on CoroutinesHelper.io, so render returns without waiting for
     * the font to load.
     */
    fun loadFont(context: Context, viewData: GetTextInfoConfigurationResponse, view: TextEditor, fontString: String) {
        CoroutinesHelper.io {
            LoadFontAction(context, viewData, fontString, view).run()
        }
    }

    /**
     * Applies the colorString state to both the colour swatch and the box. It also puts textString
     * back into the box, and picks the box background from how dark the text colour is.
     */
    fun updateColor() {
        // Copied into a local so the style lambda and the box updates all use the same value.
        val colorString = this.colorString
        fontColor.apply {
            style {
                this@apply.color = Color.parseColor(colorString)
            }
        }
        writeBox.apply {
            text = textString
            color = Color.parseColor(colorString)
            // Dark text gets the light gray background, while light text gets black.
            backgroundColor = (
                if (isColorDark(Color.parseColor(colorString))) UIConstants.Colors.foreground.FORCE_GRAY_LIGHT
                else UIConstants.Colors.foreground.FORCE_BLACK
            )
        }
    }

    // Dark when the perceived luminance is at most half of the maximum
    private fun isColorDark(color: Int): Boolean {
        // Example: pure red (255, 0, 0) gives 1 - 76.245 / 255 ≈ 0.70, so it counts as dark. Gray
        // 128 gives 1 - 128 / 255 ≈ 0.498, so it does not; gray 127 gives ≈ 0.502, so it does.
        return 1 - (Color.red(color) * 0.299 + Color.green(color) * 0.587 + Color.blue(color) * 0.114) / 255 >= 0.5
    }

    companion object {
        /**
         * Posts a GetTextInfo request that sends the model id as Uid, along with the page index
         * and project key; callers outside an instance can use it without a model.
         */
        suspend fun staticQuery(
            id: String?,
            pageIndex: Int?,
            projectKey: String?
        ) = Design.apiLayoutGetTextInfoConfigurationPOST(
            GetTextInfoRequest(ProjectKey = projectKey, PageIndex = pageIndex, Uid = id)
        )
    }
}
