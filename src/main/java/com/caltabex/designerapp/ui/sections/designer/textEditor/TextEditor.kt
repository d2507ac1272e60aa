package com.caltabex.designerapp.ui.sections.designer.textEditor

import android.content.Context
import android.graphics.Color
import com.caltabex.designerapp.Domain
import com.caltabex.designerapp.R
import com.caltabex.designerapp.network.APIs.Design
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.GetTextInfoConfigurationResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.GetTextInfoRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.TextAlign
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

    init {
        // The route is registered once at construction; render keeps it in step with the current
        // model.
        routeId = Domain.Routes.push(
            Domain.Routes.Targets.TEXT_EDITOR,
            model
        )
        // Set once the initial text content has been taken over from the view data
        var textIsInitialized = false
        mount {
            style { }
            scroll.setInnerMargins(
                (Global.SafeArea.horizontal + 8f.px).toInt(),
                8f.px.toInt(),
                (Global.SafeArea.horizontal + 8f.px).toInt(),
                Global.SafeArea.bottom + 8f.px.toInt()
            )
            scroll.style { }
            textEditor.style { }
            wrapperWriteBox.apply {
                style { }
                writeBox.apply {
                    setEnabled(true)
                    setSelectable(true)
                    setBottomLine(false)
                    // Ignored until the initial content has been taken over, so seeding the box
                    // cannot overwrite textString.
                    doOnChange {
                        if (textIsInitialized) {
                            textString = it
                        }
                    }
                }.also {
                    this.add(it)
                }
            }
            editBox.apply {
                style { }
                UIBlock {
                    add(fontFamily)
                    add(fontSize)
                }
                UIBlock {
                    add(bold)
                    add(italic)
                    add(underline)
                    add(fontColor)
                }
                UIBlock {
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
                UIBlock {
                    add(applyButton)
                }
            }.also {
                content.add(it)
            }
        }
        render {
            routeId?.let { id ->
                Domain.Routes.update(id, model)
            }
            model.viewData?.let { viewData ->
                viewData.apply {
                    pageTitle?.let {
                        this@TextEditor.navHeader.setText(it)
                    }
                    // Each field below is overwritten only when the response carries a value, so
                    // values from an earlier render or a user tap survive a response that omits
                    // them.
                    textInfo?.apply info@{
                        fontFamily?.let {
                            fontString = it
                        }
                        fontSize?.let {
                            sizeFloat = it
                        }
                        bold?.let {
                            boldStatus = it
                        }
                        italic?.let {
                            italicStatus = it
                        }
                        underline?.let {
                            underlineStatus = it
                        }
                        color?.let {
                            colorString = it
                        }
                        textAlign?.let {
                            alignStatus = it
                        }
                        lineHeight?.let {
                            lineHeightString = it
                        }
                        textContent?.let {
                            // Keep text the user already typed; the server content only seeds the
                            // field on the first render that has it.
                            if (textString == null) {
                                textString = it
                            }
                            // Store the current text in the route so it is not lost if the editor
                            // is rebuilt from the route's model.
                            routeId?.let { id ->
                                Domain.Routes.update(
                                    id,
                                    this@TextEditor.model.copy(textString = textString)
                                )
                            }
                            // From here on, change callbacks are taken as user edits; earlier ones
                            // come from filling the box and are ignored.
                            textIsInitialized = true
                        }
                        this@TextEditor.writeBox.apply {
                            setArbitrarySelection(false)
                            setLineSpacing(sizeFloat)
                            setMaxLines(10)
                            setBackgroundActive(true)

                            setAutoselect(true)
                            showKeyboard()
                            // A null flag is passed on as false.
                            isInitialText
                                ?.let {
                                    setInitText(it)
                                }?:this@TextEditor.writeBox.setInitText(false)

                            // The margin scales with the font size, e.g. size 20 gives 30.
                            fontSize?.let {
                                setCursiveMargin(it * 1.5f)
                            }
                            setColor(Color.parseColor(this@info.color))
                            boldStatus?.let {
                                setBold(it)
                            }
                            italicStatus?.let {
                                setItalic(it)
                            }
                            underlineStatus?.let {
                                setUnderline(it)
                            }
                            // Runs on an IO coroutine, so the font may appear after the rest of
                            // the styling.
                            fontString?.let {
                                loadFont(context, viewData, this@TextEditor, it)
                            }
                            setBackgroundColor(Color.parseColor(backgroundColor))
                            fontSize?.let {
                                setSize(it)
                            }
                            // These align codes match the ones the alignment buttons use; justify
                            // is the center code plus setJustify.
                            textAlign?.let {
                                when (it) {
                                    TextAlign.LEFT -> setAlign(0x2)
                                    TextAlign.CENTER -> setAlign(0x4)
                                    TextAlign.RIGHT -> setAlign(0x3)
                                    TextAlign.JUSTIFY -> {
                                        setAlign(0x4)
                                        setJustify(true)
                                    }
                                }
                            }?: setAlign(0x2)
                            (this@TextEditor.textString ?: textContent)?.let {
                                setText(it)
                            }
                        }
                        this@TextEditor.bold.apply {
                            setImage(R.drawable.text_bold)
                            setSelected(boldStatus)
                            doOnTap {
                                // A null status counts as off, so the first tap always turns the
                                // style on.
                                val selected = boldStatus != true
                                boldStatus = selected
                                setSelected(selected)
                                writeBox.setBold(selected)
                            }
                        }
                        this@TextEditor.italic.apply {
                            setImage(R.drawable.text_italic)
                            setSelected(italicStatus)
                            doOnTap {
                                val selected = italicStatus != true
                                italicStatus = selected
                                setSelected(selected)
                                writeBox.setItalic(selected)
                            }
                        }
                        this@TextEditor.underline.apply {
                            setImage(R.drawable.text_underline)
                            setSelected(underlineStatus)
                            doOnTap {
                                val selected = underlineStatus != true
                                underlineStatus = selected
                                setSelected(selected)
                                writeBox.setUnderline(selected)
                            }
                        }
                        left.apply {
                            setImage(R.drawable.align_left)
                            doOnTap {
                                // Clear all four buttons first so only one alignment shows as
                                // selected.
                                initButtons()
                                setSelected(true)
                                alignStatus = TextAlign.LEFT
                                // Justify stays on in the box until turned off, so the other
                                // alignments must clear it.
                                writeBox.setJustify(false)
                                writeBox.setAlign(0x2)
                            }
                        }
                        center.apply {
                            setImage(R.drawable.align_center)
                            doOnTap {
                                initButtons()
                                setSelected(true)
                                alignStatus = TextAlign.CENTER
                                writeBox.setJustify(false)
                                writeBox.setAlign(0x4)
                            }
                        }
                        right.apply {
                            setImage(R.drawable.align_right)
                            doOnTap {
                                initButtons()
                                setSelected(true)
                                alignStatus = TextAlign.RIGHT
                                writeBox.setJustify(false)
                                writeBox.setAlign(0x3)
                            }
                        }
                        justify.apply {
                            setImage(R.drawable.align_justify)
                            doOnTap {
                                initButtons()
                                setSelected(true)
                                alignStatus = TextAlign.JUSTIFY
                                writeBox.setAlign(0x4)
                                writeBox.setJustify(true)
                            }
                        }
                        // The highlighted button follows the alignment from the view data on each
                        // render.
                        when (textAlign) {
                            TextAlign.LEFT -> {
                                initButtons()
                                left.setSelected(true)
                            }
                            TextAlign.RIGHT -> {
                                initButtons()
                                right.setSelected(true)
                            }
                            TextAlign.CENTER -> {
                                initButtons()
                                center.setSelected(true)
                            }
                            TextAlign.JUSTIFY -> {
                                initButtons()
                                justify.setSelected(true)
                            }
                            else -> initButtons()
                        }
                        this@TextEditor.fontFamily.apply {
                            setTitle(labelFontFamily)
                            setSelection(this@TextEditor.fontLabel(viewData, this@TextEditor.fontString))
                            doOnTap {
                                val items = viewData.fontItems
                                if (!items.isNullOrEmpty()) {
                                    // indexOfFirst gives -1 when the current family is not listed,
                                    // so the next step picks the first item.
                                    val index = items.indexOfFirst { it.family == fontString }
                                    // Cycles through the list and wraps, e.g. with 3 items index 2
                                    // goes to 0.
                                    val item = items[(index + 1) % items.size]
                                    fontString = item.family
                                    setSelection(item.label)
                                    item.family?.let { loadFont(context, viewData, this@TextEditor, it) }
                                }
                            }
                        }
                        this@TextEditor.fontSize.apply {
                            setTitle(labelFontSize)
                            setSelection(this@TextEditor.sizeLabel(viewData, this@TextEditor.sizeFloat))
                            doOnTap {
                                val items = viewData.fontSizeItems
                                if (!items.isNullOrEmpty()) {
                                    // The stored size is truncated before matching, e.g. 12.7
                                    // matches an item with value 12.
                                    val index = items.indexOfFirst { it.value == sizeFloat?.toInt() }
                                    val item = items[(index + 1) % items.size]
                                    // An item without a value changes the label but keeps the
                                    // current size.
                                    item.value?.let {
                                        sizeFloat = it.toFloat()
                                        writeBox.setSize(it.toFloat())
                                    }
                                    setSelection(item.label)
                                }
                            }
                        }
                        fontColor.apply {
                            setTitle(labelFontColor)
                            // Tapping always resets to the colour from the view data, not to the
                            // last shown colour.
                            this@info.color?.let { color ->
                                setColor(Color.parseColor(this@TextEditor.colorString))
                                setEnabled(true)
                                doOnTap {
                                    colorString = color
                                    updateColor()
                                }
                                updateLayout()
                            }
                        }
                        this@TextEditor.lineHeight.apply {
                            setSelection(this@info.lineHeight)
                        }
                        // Closing pops the route without writing the text back, so edits are
                        // dropped.
                        navHeader.close?.apply {
                            doOnTap {
                                Domain.Routes.pop()
                            }
                        }
                        navHeader.trash?.apply {
                            doOnTap {
                                // Clear both the stored text and the shown text so applying
                                // afterwards saves an empty string.
                                textString = ""
                                writeBox.setText("")
                            }
                        }
                        applyButton.apply {
                            style { }
                            setLabel(labelOK ?: "")
                            setOnTap {
                                // The route must be updated before it is popped, or the edited
                                // text would not reach the model.
                                routeId?.let { id ->
                                    Domain.Routes.update(id, model.copy(textString = textString))
                                }
                                Domain.Routes.pop()
                            }
                        }
                    }
                }
                content.style { }
            }
        }
    }

    /**
     * Deselects every alignment button; callers then select the one that applies.
     */
    private fun initButtons() {
        left.setSelected(false)
        right.setSelected(false)
        center.setSelected(false)
        justify.setSelected(false)
    }

    /**
     * textString carries the edited text through the route; it stays null until text is known.
     */
    data class Model (
        val id: String?,
        val pageIndex: Int?,
        val projectKey: String?,
        override val viewData: GetTextInfoConfigurationResponse?,
        val textString: String? = null
    ) : ViewDataModel.Model<GetTextInfoConfigurationResponse, TextEditor.Model> {
        override fun copyWithViewData(viewData: GetTextInfoConfigurationResponse?): TextEditor.Model {
            return copy(viewData = viewData)
        }
    }

    /**
     * View data is fetched with the ids held in the current model.
     */
    override suspend fun getViewData() = staticQuery(model.id, model.pageIndex, model.projectKey)

    /**
     * Maps a font family to its item id; with no match the family itself is returned, and with
     * several matches the last one wins.
     */
    private fun fontId (viewData: GetTextInfoConfigurationResponse, label: String?): String? {
        var result = label
        viewData.fontItems
            ?.filter {
                it.family.equals(label)
            }
            ?.forEach {
                result = it.id
            }
        return result
    }

    /**
     * Same lookup as fontId but yields the item label, falling back to the family.
     */
    private fun fontLabel (viewData: GetTextInfoConfigurationResponse, label: String?): String? {
        var result = label
        viewData.fontItems
            ?.filter {
                it.family.equals(label)
            }
            ?.forEach {
                result = it.label
            }
        return result
    }
    /**
     * Falls back to the raw size as text, e.g. 14f gives "14.0" and null gives "null"; matching
     * uses the truncated size.
     */
    private fun sizeLabel (viewData: GetTextInfoConfigurationResponse, size: Float?): String? {
        var result: String? = size.toString()
        viewData.fontSizeItems
            ?.filter {
                it.value == size?.toInt()
            }
            ?.forEach {
                result = it.label
            }
        return result
    }

    /**
     * Font loading runs on an IO coroutine.
     */
    private fun loadFont(context: Context, viewData: GetTextInfoConfigurationResponse, view: TextEditor, fontString: String) {
        CoroutinesHelper.io {
            view.writeBox.setFont(context, fontId(viewData, fontString))
        }
    }

    /**
     * Reads the field once so both the swatch and the box use the same colour string.
     */
    fun updateColor() {
        val colorString = this.colorString
        fontColor.apply {
            style {
                this@apply.setColor(Color.parseColor(colorString))
            }
        }
        writeBox.apply {
            // The text is set again before the new colour is applied.
            setText(textString)
            setColor(Color.parseColor(colorString))
            // A dark text colour gets a light gray background and a light one gets black, keeping
            // the text readable.
            setBackgroundColor(
                if (isColorDark(Color.parseColor(colorString))) UIConstants.Colors.foreground.FORCE_GRAY_LIGHT
                else UIConstants.Colors.foreground.FORCE_BLACK
            )
        }
    }

    // Dark when the perceived luminance is at most half of the maximum
    private fun isColorDark(color: Int): Boolean {
        // Weights 0.299, 0.587 and 0.114 per channel, e.g. pure red gives 1 - 0.299 = 0.701, so it
        // is dark; white gives 0, so it is not.
        return 1 - (Color.red(color) * 0.299 + Color.green(color) * 0.587 + Color.blue(color) * 0.114) / 255 >= 0.5
    }

    companion object {
        suspend fun staticQuery(
            id: String?,
            pageIndex: Int?,
            projectKey: String?
        ) = Design.apiLayoutGetTextInfoConfigurationPOST(
            GetTextInfoRequest(projectKey = projectKey, pageIndex = pageIndex, id = id)
        )
    }
}
