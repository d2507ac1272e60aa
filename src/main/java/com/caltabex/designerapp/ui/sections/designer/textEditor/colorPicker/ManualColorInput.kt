/*
 * Builds a manual color entry panel with three rows: a row with the red input, a row whose hex
 * input contains a color swatch, and a row with the hue input. Color state lives in
 * UIBlockProperty-backed fields: the red, green and blue channels, the hue, saturation and
 * brightness values, and selectedColor. The updateParameters methods derive these fields from one
 * decimal color, and updateValues copies them into the inputs as text. When the layout is first
 * laid out, the render block applies selectedColor if it is set, refreshes the inputs, and then
 * attaches focus and change listeners. Those listeners flip the changeRGB and changeHSB flags to
 * record which color model the user is editing.
 */
package com.caltabex.designerapp.ui.sections.designer.textEditor.colorPicker

import android.content.Context
import androidx.core.view.doOnLayout
import com.facebook.yoga.YogaFlexDirection
import com.facebook.yoga.YogaJustify
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ColorPicker
import com.caltabex.designerapp.ui.blocks.atomic.InputBlock
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIBlockProperty
import com.caltabex.uiblocks.components.TextBlock
import kotlin.math.roundToInt

class ManualColorInput(context: Context) : UIBlock(context) {

    /**
     * Row that holds the hex input, which in turn holds the swatch.
     */
    private val optionsField = UIBlock(context)
    /**
     * Swatch whose background each updateParameters method sets to the decimal color it receives.
     */
    private val picked = UIBlock(context)

    val inputRed = InputBlock(context)
    val inputGreen = InputBlock(context)
    val inputBlue = InputBlock(context)

    val inputHue = InputBlock(context)
    val inputSaturation = InputBlock(context)
    val inputBrightness = InputBlock(context)

    private val inputHexadecimal = InputBlock(context)

    /**
     * Mutable holder; updateSetting writes only its color field.
     */
    var setting = ColorSetting()

    var colorInputCallback: ((color: Int) -> Unit)? by UIBlockProperty<((color: Int) -> Unit)?>(null)
    /**
     * When null at layout time, no color is applied and the inputs show the current component
     * values, initially all zero.
     */
    var selectedColor: Int? by UIBlockProperty<Int?>(null)

    var red: Int by UIBlockProperty(0)
    var green: Int by UIBlockProperty(0)
    var blue: Int by UIBlockProperty(0)

    var hue: Float by UIBlockProperty(0f)
    var saturation: Float by UIBlockProperty(0f)
    var brightness: Float by UIBlockProperty(0f)

    /**
     * Only enableHSBFields is read in this class; enableRGBFields is never consulted here.
     */
    var enableRGBFields: Boolean by UIBlockProperty(true)
    /**
     * In updateValues, true rounds hue to an integer and passes saturation and brightness through
     * toPercentage, while false prints the raw floats.
     */
    var enableHSBFields: Boolean by UIBlockProperty(false)

    var labelsManual: ColorPicker? by UIBlockProperty<ColorPicker?>(null)

    /**
     * Mirror flags: focusing an RGB input clears changeHSB and typing in one sets changeRGB, and
     * the HSB inputs do the reverse. For example, focusing red, typing, then focusing hue leaves
     * both flags false.
     */
    var changeRGB = false
    var changeHSB = false

    init {
        mount {
            UIBlock {
                style {
                    flex = 1f
                    flexDirection = YogaFlexDirection.ROW
                }

                UIBlock {
                    style {
                        flex = 1f
                        flexDirection = YogaFlexDirection.COLUMN
                    }

                    UIBlock {
                        style {
                            flex = 1f
                            flexDirection = YogaFlexDirection.ROW
                        }

                        UIBlock {
                            style {
                                flex = 1f
                                justifyContent = YogaJustify.CENTER
                            }

                            TextBlock {
                                text = "R: "
                            }
                        }

                        add(inputRed)
                    }
                }
            }

            optionsField.apply {
                style {
                    flex = 1f
                    flexDirection = YogaFlexDirection.ROW
                }

                // Making the swatch a child of the hex input places it inside that input and not
                // beside it.
                inputHexadecimal.let { hexInput ->
                    hexInput.style {
                        flex = 1f
                    }

                    picked.style {
                        flex = 1f
                    }

                    hexInput.add(picked)
                }

                add(inputHexadecimal)
            }

            add(optionsField)

            UIBlock {
                style {
                    flex = 1f
                    flexDirection = YogaFlexDirection.ROW
                }

                add(inputHue)
            }
        }

        render {

            // Bind once the view has been laid out
            layout.doOnLayout {
                // Runs updateParametersAll before updateValues; in the reverse order the inputs
                // would show the previous component values instead of those derived from
                // selectedColor.
                selectedColor?.let { color ->
                    updateSetting(color)
                    updateParametersAll(ColorHelpers.Decimal.toHexadecimal(color, true, false), color)
                }

                // Runs even when selectedColor is null, so the inputs always receive text once
                // layout completes.
                updateValues()

                // Bind views
                inputRed.let {
                    inputRed.style {
                        flex = 1f
                    }

                    // Entering an RGB field means any later edit belongs to RGB, so the HSB flag
                    // is dropped.
                    inputRed.doOnFocusIn {
                        changeHSB = false
                    }

                    inputRed.doOnChange {
                        changeRGB = true
                    }
                }

                inputGreen.let {
                    inputGreen.style {
                        flex = 1f
                    }

                    inputGreen.doOnFocusIn {
                        changeHSB = false
                    }

                    inputGreen.doOnChange {
                        changeRGB = true
                    }
                }

                inputBlue.let {
                    inputBlue.style {
                        flex = 1f
                    }

                    inputBlue.doOnFocusIn {
                        changeHSB = false
                    }

                    inputBlue.doOnChange {
                        changeRGB = true
                    }
                }

                inputHue.let {
                    inputHue.style {
                        flex = 1f
                    }

                    // HSB focus clears the RGB flag, the counterpart of the RGB inputs' handlers.
                    inputHue.doOnFocusIn {
                        changeRGB = false
                    }

                    inputHue.doOnChange {
                        changeHSB = true
                    }
                }

                inputSaturation.let {
                    inputSaturation.style {
                        flex = 1f
                    }

                    inputSaturation.doOnFocusIn {
                        changeRGB = false
                    }

                    inputSaturation.doOnChange {
                        changeHSB = true
                    }
                }

                inputBrightness.let {
                    inputBrightness.style {
                        flex = 1f
                    }

                    inputBrightness.doOnFocusIn {
                        changeRGB = false
                    }

                    inputBrightness.doOnChange {
                        changeHSB = true
                    }
                }
            }
        }
    }


    // Model
    fun updateSetting(color: Int) {
        setting.let {
            it.color = color
        }
    }

    /**
     * Only writes text and calls dispatchUpdate; it derives nothing, so the components must
     * already be set by an updateParameters call.
     */
    fun updateValues() {
        inputRed.text = red.toString()
        inputGreen.text = green.toString()
        inputBlue.text = blue.toString()

        inputHue.text = if (enableHSBFields) hue.roundToInt().toString() else hue.toString()
        inputSaturation.text = if (enableHSBFields) ColorHelpers.Decimal.toPercentage(saturation).toString() else saturation.toString()
        inputBrightness.text = if (enableHSBFields) ColorHelpers.Decimal.toPercentage(brightness).toString() else brightness.toString()

        dispatchUpdate()
    }

    /**
     * Sets every component from decimal, so hex text, swatch, RGB and HSB all agree. selectedColor
     * is rebuilt from the extracted red, green and blue values rather than assigned decimal
     * directly. It does not call updateValues, so the input texts stay stale until updateValues
     * runs.
     */
    fun updateParametersAll(hex: String, decimal: Int) {
        updateSetting(decimal)

        inputHexadecimal.text = hex
        picked.style {
            backgroundColor = decimal
        }

        hue =  ColorHelpers.Decimal.getHueValue(decimal)
        saturation =  ColorHelpers.Decimal.getSaturationValue(decimal)
        brightness =  ColorHelpers.Decimal.getBrightnessValue(decimal)

        red =  ColorHelpers.Decimal.getRedValue(decimal)
        green =  ColorHelpers.Decimal.getGreenValue(decimal)
        blue =  ColorHelpers.Decimal.getBlueValue(decimal)

        selectedColor = ColorHelpers.RGB.toDecimal(red, green, blue)
    }

    /**
     * Updates only red, green and blue; hue, saturation and brightness keep their previous values,
     * so the two models can disagree after this call.
     */
    private fun updateParametersRGB(hex: String, decimal: Int) {
        updateSetting(decimal)

        inputHexadecimal.text = hex
        picked.style {
            backgroundColor = decimal
        }

        red = ColorHelpers.Decimal.getRedValue(decimal)
        green = ColorHelpers.Decimal.getGreenValue(decimal)
        blue = ColorHelpers.Decimal.getBlueValue(decimal)

        // Rebuilt from the three channels just extracted, which ties selectedColor to the RGB
        // model.
        selectedColor = ColorHelpers.RGB.toDecimal(red, green, blue)
    }

    /**
     * The HSB counterpart of updateParametersRGB: it leaves red, green and blue untouched and
     * rebuilds selectedColor from hue, saturation and brightness.
     */
    fun updateParametersHSB(hex: String, decimal: Int) {
        updateSetting(decimal)

        inputHexadecimal.text = hex
        picked.style {
            backgroundColor = decimal
        }

        hue = ColorHelpers.Decimal.getHueValue(decimal)
        saturation =  ColorHelpers.Decimal.getSaturationValue(decimal)
        brightness =  ColorHelpers.Decimal.getBrightnessValue(decimal)

        selectedColor = ColorHelpers.HSB.toDecimal(hue, saturation, brightness)
    }


    /**
     * Plain mutable record whose fields all default to zero; apart from color, none of its fields
     * are written in this class.
     */
    class ColorSetting {
        var color = 0

        var red: Int = 0
        var green: Int = 0
        var blue: Int = 0

        var hue: Float = 0f
        var saturation: Float = 0f
        var brightness: Float = 0f
    }

}
