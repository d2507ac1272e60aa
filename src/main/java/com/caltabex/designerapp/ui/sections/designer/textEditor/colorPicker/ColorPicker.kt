/*
 * Builds a color-choosing panel that switches between a grid of preset and saved colors and a
 * color wheel, with a manual RGB input popup, a Cancel button and an OK button. The mount block
 * builds the view tree and seeds `settings` from `originalColor` and `selectedColor`. The render
 * block wires the two child pickers once `labels` is set and the layout has been measured. All
 * child callbacks write into the shared `settings`, and `updateSettings` re-derives the component
 * values from `settings.color`. The private `toggle` flag decides which picker is visible, which
 * picker label is shown and whether the manual input button is expanded.
 */
package com.caltabex.designerapp.ui.sections.designer.textEditor.colorPicker

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.core.view.ViewCompat
import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaConstants
import com.facebook.yoga.YogaFlexDirection
import com.facebook.yoga.YogaJustify
import com.caltabex.designerapp.DesignerApp
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.designerapp.ui.blocks.popup.Popup
import com.caltabex.localization.Localization
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIBlockProperty
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.TextBlock
import com.caltabex.uiblocks.utils.CustomFonts

class ColorPicker(context: Context) : UIBlock(context) {
    /**
     * Working state shared by every callback in this panel; `color` is the value that counts,
     * since `updateSettings` recomputes all the component fields from it.
     */
    var settings: ColorSettings = ColorSettings()
    /**
     * Initial color, copied into `settings.color` when the mount block runs; the manual input
     * popup also writes its result back here.
     */
    var selectedColor by UIBlockProperty(0)
    /**
     * Copied into `settings.original` at mount and passed to the selections as a one-element
     * array, so the starting color stays visible while the user browses.
     */
    var originalColor by UIBlockProperty(0)
    var colorsPerRow by UIBlockProperty(10)
    /**
     * Texts for the child pickers and the picker toggle button; while this is null the render
     * block leaves both children unconfigured.
     */
    var labels by UIBlockProperty<com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ColorPicker?>(null)
    /**
     * Passed to the wheel as `manualFields` when the render block configures it.
     */
    var enableManualFields by UIBlockProperty(false)
    private val sharedPref = DesignerApp.context.getSharedPreferences(DesignerApp.context.packageName,
            Context.MODE_PRIVATE)
    /**
     * True shows the preset selections and the manual input button, and hides the wheel; false
     * shows the wheel instead. It starts true, and the picker button flips it.
     */
    private var toggle = true
    /**
     * Invoked by the OK button with the final `settings.color`; Cancel never calls it.
     */
    private var colorPickerCallback by UIBlockProperty<((color: Int) -> Unit)?>(null)

    private val manualInputButton = UIBlock(context)
    private val manualInputText = TextBlock(context)
    private val pickerButton = UIBlock(context)
    private val pickerText = TextBlock(context)
    private val deleteButton = UIBlock(context)
    private val deleteText = TextBlock(context)
    private val colorSelections = ColorSelections(context)
    private val colorWheel = ColorWheel(context)
    private val picked = UIBlock(context)


    /**
     * Mutable snapshot of the chosen color and its derived red, green, blue, hue, saturation and
     * brightness values, plus the dialog outcome.
     */
    class ColorSettings {
        var color: Int = 0
        var red: Int = 0
        var green: Int = 0
        var blue: Int = 0
        var hue: Float = 0.0f
        var saturation: Float = 0.0f
        var brightness: Float = 0.0f
        // Set to true by OK and to false by Cancel, just before navigating back.
        var save: Boolean = false
        var original: Int = 0
        // The user's saved colors, reloaded through `ColorHelpers` at mount, on each wheel hex
        // report and on each picker toggle.
        var myColorSelection: MutableList<Int> = ArrayList()
    }

    init {
        // Settings are filled from `originalColor` and `selectedColor` before `updateSettings`
        // derives the components, so values assigned to those properties after this block has run
        // are not copied into `settings` here.
        mount {
            autosize = true
            settings.original = originalColor
            settings.myColorSelection = ColorHelpers.ColorArrays.loadMyColorsSet()
            settings.color = selectedColor
            updateSettings()

            style {
                paddingHorizontal = 8f
                paddingVertical = 8f
                widthPercent = 100f
            }

            UIBlock {
                style {
                    marginBottom = 8f
                    flexDirection = YogaFlexDirection.COLUMN
                    widthPercent = 100f
                }
                colorSelections.style {
                    alignContent = YogaAlign.CENTER
                    alignSelf = YogaAlign.CENTER
                    alignItems = YogaAlign.CENTER
                    justifyContent = YogaJustify.CENTER
                }
                // Sets the initial visibility only; the render block later sets both children from
                // `toggle`, which also starts true, so the two agree.
                val showColorSelections = true
                colorSelections.visible = showColorSelections
                colorWheel.visible = !showColorSelections

                add(colorSelections)
                add(colorWheel)
            }

            manualInputButton.add(manualInputText)
            add(manualInputButton)
            // Styles the manual input button for the current `toggle` state, which is expanded at
            // first.
            showInput()

            pickerButton.apply {
                style {
                    backgroundColor = UIConstants.Colors.background.GRAY
                    marginHorizontal = 4f
                    height = 36f
                    paddingHorizontal = 32f
                    alignContent = YogaAlign.CENTER
                    justifyContent = YogaJustify.CENTER
                }

                pickerText.apply {
                    style {
                        widthPercent = 100f
                        alignItems = YogaAlign.CENTER
                    }
                    // Matches the starting `toggle` value of true, whose label offers to switch to
                    // the wheel; with null `labels` the text stays null until the render block
                    // runs.
                    creole = labels?.ShowPickerLabel
                    size = 14f
                    color = UIConstants.Colors.foreground.BLACK
                    family = CustomFonts.sourceSansProRegular
                }
                add(pickerText)
            }
            add(pickerButton)

            UIBlock {
                style {
                    marginTop = 16f
                    minHeight = 36f
                    alignContent = YogaAlign.FLEX_END
                    justifyContent = YogaJustify.FLEX_END
                    flexDirection = YogaFlexDirection.ROW
                }

                UIBlock {
                    style {
                        backgroundColor = UIConstants.Colors.background.GRAY
                        marginHorizontal = 4f
                        height = 36f
                        paddingHorizontal = 32f
                        alignContent = YogaAlign.CENTER
                        justifyContent = YogaJustify.CENTER
                    }
                    TextBlock {
                        creole = Localization.getLocalization("cancel")
                        size = 14f
                        color = UIConstants.Colors.foreground.BLACK
                        family = CustomFonts.sourceSansProRegular
                    }
                    // Cancel marks the result as not saved and leaves without invoking
                    // `colorPickerCallback`, so the caller sees no new color.
                    doOnTap {
                        if (it == UIBlock.TouchType.TAP) {
                            settings.save = false
                            MainActivity.navigation.back()
                        }
                    }
                }

                UIBlock {
                    style {
                        backgroundColor = UIConstants.Colors.background.GRAY
                        marginHorizontal = 4f
                        height = 36f
                        paddingHorizontal = 32f
                        alignContent = YogaAlign.CENTER
                        justifyContent = YogaJustify.CENTER
                    }
                    // Order matters here: the color may be stored among the user's colors, then
                    // the components are recomputed, then the caller is notified, and the screen
                    // is left only after `save` is set.
                    doOnTap {
                        if (it == UIBlock.TouchType.TAP) {
                            // Only colors picked on the wheel are stored in the user's own colors
                            if (!toggle) ColorHelpers.ColorArrays.addToMyColorsSet(settings.color)
                            updateSettings()
                            colorPickerCallback?.invoke(settings.color)
                            settings.save = true
                            MainActivity.navigation.back()
                        }
                    }
                    TextBlock {
                        creole = Localization.getLocalization("ok")
                        size = 14f
                        color = UIConstants.Colors.foreground.BLACK
                        family = CustomFonts.sourceSansProRegular
                    }
                }
            }
        }
        // Configuration repeats on render so that the child pickers receive `labels` and the
        // current `settings`; each run also sets the children's callbacks and the picker button's
        // tap handler again.
        render {
            // Selections and wheel are configured once the layout has been measured
            if (ViewCompat.isLaidOut(layout) && !layout.isLayoutRequested) {
                // Everything below needs the label texts, so with null `labels` neither child gets
                // its callback and the picker button gets no handler.
                labels?.let {
                    colorSelections.apply {
                        labelsSelections = it
                        visible = toggle
                        // Inside `apply`, `selectedColor` and `previousSelectionsColor` refer to
                        // the selections' own properties, so the previous value is the color that
                        // was just assigned.
                        originalColor = arrayOf(settings.original)
                        selectedColor = settings.color
                        myColors = settings.myColorSelection
                        previousSelectionsColor = selectedColor
                        // A null color from the selections changes nothing, but the components are
                        // still recomputed from the current `settings.color`.
                        colorSelectionCallback = { color ->
                            color?.let {
                                settings.color = it
                                selectedColor = it
                            }
                            updateSettings()
                        }
                    }
                    // The wheel is seeded with the component values already derived by
                    // `updateSettings`, so it opens on the same color the selections show.
                    colorWheel.apply {
                        labelsWheel = it
                        visible = !toggle
                        selectedColor = settings.color
                        red = settings.red
                        green = settings.green
                        blue = settings.blue
                        hue = settings.hue
                        saturation = settings.saturation
                        brightness = settings.brightness
                        manualFields = enableManualFields
                        // Each argument is optional and only non-null values are stored. Because
                        // `updateSettings` then recomputes red, green, blue, hue, saturation and
                        // brightness from `settings.color`, the hex value decides the final
                        // result.
                        colorWheelCallback = { hex, r, g, b, hue, sat, bri ->
                            hex?.let {
                                // `Color.parseColor` turns a string such as "#FF0000" into the int
                                // 0xFFFF0000 and throws `IllegalArgumentException` for text it
                                // cannot parse.
                                settings.color = Color.parseColor(it)
                                settings.myColorSelection = ColorHelpers.ColorArrays.loadMyColorsSet()
                            }
                            r?.let { settings.red = it }
                            g?.let { settings.green = it }
                            b?.let { settings.blue = it }
                            hue?.let { settings.hue = it }
                            sat?.let { settings.saturation = it }
                            bri?.let { settings.brightness = it }
                            updateSettings()
                        }
                    }

                    // Example: the first tap turns `toggle` to false, which hides the selections,
                    // shows the wheel, switches the label to `ShowSelectorLabel` and collapses the
                    // manual input button; a second tap restores all four.
                    pickerButton.doOnTap { tap ->
                        if (tap == UIBlock.TouchType.TAP) {
                            toggle = !toggle
                            // Saved colors are reloaded on each switch, so the selections list
                            // shows colors stored since the panel opened.
                            settings.myColorSelection = ColorHelpers.ColorArrays.loadMyColorsSet()
                            colorSelections.apply {
                                visible = toggle
                                selectedColor = settings.color
                                myColors = settings.myColorSelection
                            }
                            colorWheel.apply {
                                // Here `it` is the non-null `labels` captured by the enclosing
                                // `let`, not the tap type.
                                labelsWheel = it
                                visible = !toggle
                                selectedColor = settings.color
                                red = settings.red
                                green = settings.green
                                blue = settings.blue
                                hue = settings.hue
                                saturation = settings.saturation
                                brightness = settings.brightness
                            }
                            pickerText.creole = if (toggle) it.ShowPickerLabel else it.ShowSelectorLabel
                            showInput()
                        }
                    }
                }
            } else {
                // When the layout is not yet measured, configuration waits for the first layout
                // change. The listener removes itself first so it runs only once, then repeats the
                // same setup as the branch above, so any change to that setup must be made in both
                // places.
                layout.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int,
                                                oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                        view.removeOnLayoutChangeListener(this)
                        // `labels` is read when the layout change happens, not when the listener
                        // was registered.
                        labels?.let {
                            colorSelections.apply {
                                labelsSelections = it
                                visible = toggle
                                originalColor = arrayOf(settings.original)
                                selectedColor = settings.color
                                myColors = settings.myColorSelection
                                previousSelectionsColor = selectedColor
                                colorSelectionCallback = { color ->
                                    color?.let {
                                        settings.color = it
                                        selectedColor = it
                                    }
                                    updateSettings()
                                }
                            }
                            colorWheel.apply {
                                labelsWheel = it
                                visible = !toggle
                                selectedColor = settings.color
                                red = settings.red
                                green = settings.green
                                blue = settings.blue
                                hue = settings.hue
                                saturation = settings.saturation
                                brightness = settings.brightness
                                manualFields = enableManualFields
                                colorWheelCallback = { hex, r, g, b, hue, sat, bri ->
                                    hex?.let {
                                        settings.color = Color.parseColor(it)
                                        settings.myColorSelection = ColorHelpers.ColorArrays.loadMyColorsSet()
                                    }
                                    r?.let { settings.red = it }
                                    g?.let { settings.green = it }
                                    b?.let { settings.blue = it }
                                    hue?.let { settings.hue = it }
                                    sat?.let { settings.saturation = it }
                                    bri?.let { settings.brightness = it }
                                    updateSettings()
                                }
                            }

                            pickerButton.doOnTap { tap ->
                                if (tap == UIBlock.TouchType.TAP) {
                                    toggle = !toggle
                                    settings.myColorSelection = ColorHelpers.ColorArrays.loadMyColorsSet()
                                    colorSelections.apply {
                                        visible = toggle
                                        selectedColor = settings.color
                                        myColors = settings.myColorSelection
                                    }
                                    colorWheel.apply {
                                        labelsWheel = it
                                        visible = !toggle
                                        selectedColor = settings.color
                                        red = settings.red
                                        green = settings.green
                                        blue = settings.blue
                                        hue = settings.hue
                                        saturation = settings.saturation
                                        brightness = settings.brightness
                                    }
                                    pickerText.creole = if (toggle) it.ShowPickerLabel else it.ShowSelectorLabel
                                    showInput()
                                }
                            }
                        }
                    }
                })
            }
        }
    }

    /**
     * Sets every component field from `settings.color` through `ColorHelpers.Decimal` and paints
     * `picked` with that color. Callers change `settings.color` first and then call this.
     */
    fun updateSettings() {
        val color = settings.color
        settings.red = ColorHelpers.Decimal.getRedValue(color)
        settings.green = ColorHelpers.Decimal.getGreenValue(color)
        settings.blue = ColorHelpers.Decimal.getBlueValue(color)
        settings.hue = ColorHelpers.Decimal.getHueValue(color)
        settings.saturation = ColorHelpers.Decimal.getSaturationValue(color)
        settings.brightness = ColorHelpers.Decimal.getBrightnessValue(color)
        picked.style { backgroundColor = color }
    }

    /**
     * Refreshes the layout before re-deriving the settings; the manual input popup calls this
     * after it closes.
     */
    fun updateColor() {
        updateLayout()
        updateSettings()
    }

    /**
     * Called at mount and on every picker toggle, and it follows the current `toggle`. When true
     * it styles and labels the manual input button and attaches its tap handler; otherwise it
     * shrinks the button and its text to zero height.
     */
    fun showInput() {
        if (toggle) {
            manualInputButton.style {
                backgroundColor = UIConstants.Colors.background.GRAY
                marginHorizontal = 4f
                marginBottom = 4f
                height = 36f
                paddingHorizontal = 32f
                alignContent = YogaAlign.CENTER
                justifyContent = YogaJustify.CENTER
            }
            manualInputText.apply {
                style {
                    height = YogaConstants.UNDEFINED
                    widthPercent = 100f
                    alignItems = YogaAlign.CENTER
                }
                creole = Localization.getLocalization("manual_input")
                size = 14f
                color = UIConstants.Colors.foreground.BLACK
                family = CustomFonts.sourceSansProRegular
            }

            // Each tap builds a new popup holding a `ManualColorInput` that shows only RGB fields
            // and is seeded with the current color and components.
            manualInputButton.doOnTap {
                if (it == UIBlock.TouchType.TAP) {
                    val popupContent = UIBlock(manualInputButton.context)
                    val manualInputPopup = Popup(manualInputButton.context, popupContent)
                    val manualInput = ManualColorInput(manualInputButton.context)

                    manualInput.enableRGBFields = true
                    manualInput.enableHSBFields = false

                    // The popup receives the same label set as the child pickers and may receive
                    // null if `labels` is unset.
                    manualInput.labelsManual = labels
                    manualInput.selectedColor = settings.color
                    manualInput.red = settings.red
                    manualInput.green = settings.green
                    manualInput.blue = settings.blue
                    manualInput.hue = settings.hue
                    manualInput.saturation = settings.saturation
                    manualInput.brightness = settings.brightness

                    popupContent.add(manualInput)
                    manualInputPopup.open()
                    // On close the popup's color replaces both `settings.color` and
                    // `selectedColor`. The child pickers are not updated directly here, so they
                    // only show it once they are configured again.
                    manualInputPopup.doOnClose {
                        settings.color = manualInput.setting.color
                        selectedColor  = manualInput.setting.color
                        updateSettings()
                        updateColor()
                    }
                }
            }
        } else {
            // Collapse the manual input button while the wheel is shown
            manualInputButton.style { height = 0f }
            // Emptying the text as well as zeroing the height leaves nothing of the button visible
            // while the wheel is shown.
            manualInputText.apply {
                style { height = 0f }
                creole = ""
            }
        }
    }
}
