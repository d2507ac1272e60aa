/*
 * Sets up a manual colour input once, on its first layout, and then removes itself. It first
 * pushes any already selected colour into the input, then refreshes the shown values and
 * configures six fields: red, green and blue, then hue, saturation and brightness. Focusing a
 * field from one group sets the input's changeRGB or changeHSB flag for that group and clears the
 * other. Each field's change handler acts only while its own group's flag is set. A valid edit
 * clamps the typed value, rebuilds hex and decimal from that value plus the two stored components
 * of the same model, and sends them back to the input.
 */
package com.caltabex.designerapp.ui.sections.designer.textEditor.colorPicker

import android.view.View
import com.caltabex.uiblocks.UIConstants

// Runs once after layout: applies the selected colour and wires up the RGB and HSB input fields.
internal class ManualColorInputLayoutListener internal constructor(private val input: ManualColorInput) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Detaching first makes the rest of this method run only once; otherwise every later
        // layout pass would repeat the seeding and the field setup below.
        view.removeOnLayoutChangeListener(this)
        // When no colour is selected yet, seeding is skipped and only updateValues runs.
        input.selectedColor?.let {
            input.updateSetting(it)
            input.updateParametersAll(ColorHelpers.Decimal.toHexadecimal(it, true, false), it)
        }
        // Runs whether or not a colour was seeded, so the fields always show the input's current
        // values.
        input.updateValues()

        input.inputRed.apply {

            // Both enabled and selected follow the same enableRGBFields flag, so each RGB field is
            // either fully active or fully inactive.
            style {
                val enableRGBFields = input.enableRGBFields

                input.inputRed.enabled = enableRGBFields
                input.inputRed.selected = enableRGBFields
            }

            // Focus decides which group drives the colour: an RGB field takes over from any HSB
            // field that had focus before.
            doOnFocusIn {
                input.changeRGB = true
                input.changeHSB = false
            }

            doOnChange { value ->
                if (!input.changeRGB)
                    // Edits made while HSB fields own the colour are ignored here, so only the
                    // focused group recomputes the colour.
                    return@doOnChange

                // The raw text is clamped by adjustRGB, then combined with the stored green and
                // blue. For example, with green 10 and blue 20, a red edit is built from (new red,
                // 10, 20).
                value.toString().let(ColorHelpers.Range::adjustRGB).also {
                    input.updateParametersAll(
                        hex = ColorHelpers.RGB.toHexadecimal(it, input.green, input.blue),
                        decimal = ColorHelpers.RGB.toDecimal(it, input.green, input.blue)
                    )
                    // Moves the caret to the end after the update, so typing continues after the
                    // text already in the field.
                    input.inputRed.placeCursorToEnd()
                }
            }
        }


        input.inputGreen.apply {

            style {
                val enableRGBFields = input.enableRGBFields

                input.inputGreen.enabled = enableRGBFields
                input.inputGreen.selected = enableRGBFields
            }

            doOnFocusIn {
                input.changeRGB = true
                input.changeHSB = false
            }

            doOnChange { value ->
                if (!input.changeRGB)
                    return@doOnChange

                // Green follows the red pattern, with the new value placed in the middle slot
                // between the stored red and blue.
                value.toString().let(ColorHelpers.Range::adjustRGB).also {
                    input.updateParametersAll(
                        hex = ColorHelpers.RGB.toHexadecimal(input.red, it, input.blue),
                        decimal = ColorHelpers.RGB.toDecimal(input.red, it, input.blue)
                    )
                    input.inputGreen.placeCursorToEnd()
                }
            }
        }


        input.inputBlue.apply {

            style {
                val enableRGBFields = input.enableRGBFields

                input.inputBlue.enabled = enableRGBFields
                input.inputBlue.selected = enableRGBFields
            }

            doOnFocusIn {
                input.changeRGB = true
                input.changeHSB = false
            }

            doOnChange { value ->
                if (!input.changeRGB)
                    return@doOnChange

                // Blue follows the red pattern, with the new value in the last slot after the
                // stored red and green.
                value.toString().let(ColorHelpers.Range::adjustRGB).also {
                    input.updateParametersAll(
                        hex = ColorHelpers.RGB.toHexadecimal(input.red, input.green, it),
                        decimal = ColorHelpers.RGB.toDecimal(input.red, input.green, it)
                    )
                    input.inputBlue.placeCursorToEnd()
                }
            }
        }


        input.inputHue.apply {
            style {
                val enableHSBFields = input.enableHSBFields

                input.inputHue.enabled = enableHSBFields
                input.inputHue.selected = enableHSBFields

                // Unlike the RGB fields, a disabled HSB field also has its text set to the mid
                // grey colour.
                if (!enableHSBFields)
                    input.inputHue.color = UIConstants.Colors.foreground.GRAY_MID
            }

            // Focusing any HSB field hands control to the HSB group and turns the RGB handlers
            // off.
            doOnFocusIn {
                input.changeRGB = false
                input.changeHSB = true
            }

            doOnChange { value ->
                if (!input.changeHSB)
                    return@doOnChange

                // Hue is clamped by adjustHue, not adjustRGB, before it is combined with the
                // stored saturation and brightness.
                value.toString().let(ColorHelpers.Range::adjustHue).also {
                    // Unlike the RGB path, the HSB handlers set selectedColor themselves, and they
                    // then call updateParametersHSB instead of updateParametersAll.
                    input.selectedColor = ColorHelpers.HSB.toDecimal(it, input.saturation, input.brightness)
                    input.updateParametersHSB(
                        hex = ColorHelpers.HSB.toHexadecimal(it, input.saturation, input.brightness),
                        decimal = ColorHelpers.HSB.toDecimal(it, input.saturation, input.brightness)
                    )
                    input.inputHue.placeCursorToEnd()
                }
            }
        }


        input.inputSaturation.apply {

            style {
                val enableHSBFields = input.enableHSBFields

                input.inputSaturation.enabled = enableHSBFields
                input.inputSaturation.selected = enableHSBFields

                if (!enableHSBFields)
                    input.inputSaturation.color = UIConstants.Colors.foreground.GRAY_MID
            }

            doOnFocusIn {
                input.changeRGB = false
                input.changeHSB = true
            }

            doOnChange { value ->
                if (!input.changeHSB)
                    return@doOnChange

                // Saturation is clamped by adjustSaturation and takes the middle slot between the
                // stored hue and brightness.
                value.toString().let(ColorHelpers.Range::adjustSaturation).also {
                    input.selectedColor = ColorHelpers.HSB.toDecimal(input.hue, it, input.brightness)
                    input.updateParametersHSB(
                        hex = ColorHelpers.HSB.toHexadecimal(input.hue, it, input.brightness),
                        decimal = ColorHelpers.HSB.toDecimal(input.hue, it, input.brightness)
                    )
                    input.inputSaturation.placeCursorToEnd()
                }
            }
        }


        input.inputBrightness.apply {

            style {
                val enableHSBFields = input.enableHSBFields

                input.inputBrightness.enabled = enableHSBFields
                input.inputBrightness.selected = enableHSBFields

                if (!enableHSBFields)
                    input.inputBrightness.color = UIConstants.Colors.foreground.GRAY_MID
            }

            doOnFocusIn {
                input.changeRGB = false
                input.changeHSB = true
            }

            doOnChange { value ->
                if (!input.changeHSB)
                    return@doOnChange

                // Brightness is clamped by adjustBrightness and takes the last slot after the
                // stored hue and saturation.
                value.toString().let(ColorHelpers.Range::adjustBrightness).also {
                    input.selectedColor = ColorHelpers.HSB.toDecimal(input.hue, input.saturation, it)
                    input.updateParametersHSB(
                        hex = ColorHelpers.HSB.toHexadecimal(input.hue, input.saturation, it),
                        decimal = ColorHelpers.HSB.toDecimal(input.hue, input.saturation, it)
                    )
                    input.inputBrightness.placeCursorToEnd()
                }
            }
        }
    }
}
