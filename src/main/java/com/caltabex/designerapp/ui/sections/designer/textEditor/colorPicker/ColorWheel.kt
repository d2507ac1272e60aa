/*
 * Builds a color picker: a square bitmap for the current hue, a 0 to 360 hue seek bar over a
 * gradient strip, and a hex field with a swatch. Tapping samples the pixel, places a marker and,
 * via updateParameters, updates the color properties and the callback; a long press also adds the
 * color to the My Colors set. Each render syncs the bar to hue, places the marker from the stored
 * color when none is shown, and draws both bitmaps once laid out. pickerVisible, saveX/saveY and
 * bitmapPicker are shared by render, the tap handlers and the hue bar handler.
 */
package com.caltabex.designerapp.ui.sections.designer.textEditor.colorPicker

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.Toast
import androidx.core.view.ViewCompat
import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaFlexDirection
import com.facebook.yoga.YogaJustify
import com.facebook.yoga.YogaPositionType
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ColorPicker
import com.caltabex.designerapp.ui.blocks.atomic.InputBlock
import com.caltabex.designerapp.ui.blocks.atomic.SeekBarBlock
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIBlockProperty
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.ImageBlock
import com.caltabex.uiblocks.getDp

/**
 * The Color Wheel works in the following way:
 * 1. Hue Bar Color: drawHueBitmap draws the background of the hue bar
 * 2. Initial Values: red, green and blue start at 0
 * 3. The color bitmap is drawn with drawColorBitmap for the current hue
 * 3.1 Add the background to the image
 * 3.2 Add interaction to the wheel so that when the user taps it draws the picker and calculates the color
 * 4. Assigns the interaction events to the hue chooser
 * 5. Listen to the changes on the interface.
 */

class ColorWheel(context: Context): UIBlock(context) {
    /**
     * Invoked from updateParameters with, in order, the hexadecimal string, red, green and blue,
     * then hue, saturation and brightness, all read from the properties after they were updated.
     */
    var colorWheelCallback by UIBlockProperty<((String, Int, Int, Int, Float, Float, Float) -> Unit)?>(null)
    /**
     * While null, render skips syncing the hue bar, placing the marker from red/green/blue and
     * filling the hex field. Every tap and every hue-bar resample sets it from the sampled red,
     * green and blue.
     */
    var selectedColor by UIBlockProperty<Int?>(null)
    var red by UIBlockProperty(0)
    var green by UIBlockProperty(0)
    var blue by UIBlockProperty(0)
    /**
     * Written by the hue bar handler and by updateParameters, which derives it from the sampled
     * color; render uses it to draw the color bitmap, to look up the marker position and,
     * truncated to Int, as the bar position.
     */
    var hue by UIBlockProperty(0f)
    var saturation by UIBlockProperty(0f)
    var brightness by UIBlockProperty(0f)
    /**
     * When false, render collapses the wrapper to height 0 and clears pickerVisible.
     */
    var visible by UIBlockProperty(true)
    /**
     * Copied into both enabled and selected of the hexadecimal field on each render.
     */
    var manualFields by UIBlockProperty(false)
    /**
     * Only its AddToMyColorsLabel is read, as the toast text after a long press; no toast is shown
     * while this or that label is null.
     */
    var labelsWheel by UIBlockProperty<ColorPicker?>(null)

    /**
     * Latest color bitmap, replaced on every render that has a layout and on every hue bar change
     * while a marker is shown.
     */
    private var bitmapPicker: Bitmap? = null
    /**
     * True once a marker has been placed by a tap or by drawPickerMarkerOnColor; while true,
     * render leaves the marker and hex field alone and a hue change resamples at saveX/saveY.
     */
    private var pickerVisible = false
    /**
     * Marker point stored by redrawPickerMarker, already shifted by the centering offset; each
     * path that makes pickerVisible true also goes through redrawPickerMarker, so these are set
     * whenever the flag is.
     */
    private var saveX = 0
    private var saveY = 0

    private val wrapper = UIBlock(context)
    private val colorField = UIBlock(context)
    private val hueBar = SeekBarBlock(context)
    private val hueBarColorIndicator = UIBlock(context)
    private val colorWheel = ImageBlock(context)
    private val picked = UIBlock(context)
    private val inputHexadecimal = InputBlock(context)

    private var pickerWrapper = UIBlock(context)
    private var pickerMarker = UIBlock(context)

    private val optionsField = UIBlock(context)

    /**
     * Used as the layout width and height of the field, wheel and marker overlay, and truncated as
     * the pixel size of the color bitmap and the width of the hue strip; the same value feeds
     * getXYOnBitmap, so drawing and marker lookup share one size.
     */
    private var sizeColorPicker: Float = 328f
    /**
     * Passed to drawColorBitmap and getXYOnBitmap alike, next to the same hue, width and height,
     * so the marker lookup runs on the same parameters as the drawn bitmap.
     */
    private var pixelSize: Int = 5

    init {
        mount {
            this.setAutosize(true)

            wrapper.style {
                setPaddingHorizontal(0f)
                setPaddingVertical(0f)
                setWidthPercent(100f)

                // A height of 0 collapses the wrapper; render applies the same rule again on every
                // pass.
                when {
                    visible -> heightAuto()
                    !visible -> setHeight(0f)
                }
            }

            UIBlock {
                this.style {
                    setMarginBottom(8f)
                    setFlexDirection(YogaFlexDirection.COLUMN)
                    setWidthPercent(100f)
                }

                this.UIBlock {
                    this.style {
                        setAlignContent(YogaAlign.CENTER)
                        setAlignSelf(YogaAlign.CENTER)
                        setAlignItems(YogaAlign.CENTER)
                        setWidthPercent(100f)
                    }

                    colorField.style {
                        setBackgroundColor(UIConstants.Colors.background.WHITE)
                        setWidth(sizeColorPicker)
                        setHeight(sizeColorPicker)
                    }

                    colorWheel.apply {
                        setShowLoadingIndicator(false)
                        style {
                            setJustifyContent(YogaJustify.CENTER)
                            setWidth(sizeColorPicker)
                            setHeight(sizeColorPicker)
                        }
                    }

                    // The overlay is absolute and the same size as the wheel, so the left/top
                    // values set in redrawPickerMarker are measured from the wheel's top-left
                    // corner, where the background bitmap also starts.
                    pickerWrapper.apply {
                        style {
                            setPositionType(YogaPositionType.ABSOLUTE)
                            setWidth(sizeColorPicker)
                            setHeight(sizeColorPicker)
                        }
                    }
                    // pickerMarker is only the first child; redrawPickerMarker and
                    // hidePickerMarker clear the overlay and add fresh children instead of moving
                    // it.
                    pickerWrapper.add(pickerMarker)
                    colorWheel.add(pickerWrapper)
                    colorField.add(colorWheel)

                    this.add(colorField)
                }

                this.UIBlock {
                    this.UIBlock {
                        this.style {
                            setAlignContent(YogaAlign.CENTER)
                            setAlignSelf(YogaAlign.CENTER)
                            setAlignItems(YogaAlign.CENTER)
                            setWidthPercent(100f)
                            setMarginTop(8f)
                        }

                        hueBarColorIndicator.style {
                            setWidth(sizeColorPicker)
                            setHeight(20f)
                        }

                        this.add(hueBarColorIndicator)
                    }

                    // Absolute positioning stacks the seek bar over the 20-high gradient strip
                    // instead of placing it below.
                    this.UIBlock {
                        this.style {
                            setPositionType(YogaPositionType.ABSOLUTE)
                            setWidthPercent(100f)
                            setMarginTop(9f)
                        }

                        hueBar.apply {
                            colorBar = UIConstants.Colors.background.FORCE_WHITE
                            colorProgress = UIConstants.Colors.background.FORCE_WHITE
                            colorThumb = UIConstants.Colors.background.FORCE_WHITE
                            minimum = 0
                            // 0 to 360 lets the bar value serve directly as hue in degrees;
                            // updateValues writes hue back as an Int and the change handler reads
                            // it as a Float.
                            maximum = 360
                            value = 0
                        }

                        this.add(hueBar)
                    }
                }
            }

            UIBlock {
                optionsField.style {
                    setFlexDirection(YogaFlexDirection.COLUMN)
                    setMarginTop(4f)
                }

                inputHexadecimal.apply {
                    style {
                        inputHexadecimal.maxChars = 7
                        setMarginTop(4f)
                        setMarginBottom(8f)
                        setPaddingLeft(40f)
                        setWidthPercent(100f)
                        inputHexadecimal.size = 14f
                    }
                }

                // Absolute with an 8 margin, the 25-wide swatch sits inside the field's 40 left
                // padding, ahead of the text.
                picked.style {
                    setWidth(25f)
                    setHeight(25f)
                    setPositionType(YogaPositionType.ABSOLUTE)
                    setMarginLeft(8f)
                }

                inputHexadecimal.add(picked)
                optionsField.add(inputHexadecimal)
                this.add(optionsField)
            }

            this.add(wrapper)
        }

        render {
            // Nothing in this block runs until a color has been selected.
            this@ColorWheel.selectedColor?.let {
                updateValues(this@ColorWheel)

                // drawPickerMarkerOnColor sets pickerVisible whenever it finds the color on the
                // bitmap, so later renders leave that marker in place.
                if (!pickerVisible) {
                    drawPickerMarkerOnColor(
                        this@ColorWheel,
                        context,
                        red = this@ColorWheel.red,
                        green = this@ColorWheel.green,
                        blue = this@ColorWheel.blue,
                    )
                    // Formatted from selectedColor with a transparency part and no leading hash,
                    // unlike updateParameters, which writes the RGB hex string.
                    inputHexadecimal.text = ColorHelpers.Decimal.toHexadecimal(value = it, addTransparency = true, addHash = false)
                    picked.style { setBackgroundColor(it) }
                }
            }

            // On a hue change while a marker is shown, the wheel is rebuilt and the color under
            // the saved marker point is sampled again. The bitmap is built from the new bar
            // value, which is also stored as hue at the end of this block.
            hueBar.doOnChange {
                it?.let {
                    if (this@ColorWheel.pickerVisible) {
                        this@ColorWheel.bitmapPicker = ColorRange.drawColorBitmap(
                            hue = it.toFloat(),
                            width = this@ColorWheel.sizeColorPicker.toInt(),
                            height = this@ColorWheel.sizeColorPicker.toInt(),
                            pixelSize = this@ColorWheel.pixelSize
                        )

                        this@ColorWheel.bitmapPicker?.let {
                            // saveX/saveY is the marker's stored corner, not the raw tap point;
                            // past the centering offset the two differ by
                            // PickerMark.pickerSizeCenter on that axis.
                            val intValue = it.getPixel(this@ColorWheel.saveX, this@ColorWheel.saveY)
                            val red = Color.red(intValue)
                            val green = Color.green(intValue)
                            val blue = Color.blue(intValue)
                            this@ColorWheel.selectedColor = ColorHelpers.RGB.toDecimal(red = red, green = green, blue = blue)

                            // updateParameters overwrites hue with the hue derived from the
                            // sampled pixel, which is why the bar value has to be written back
                            // afterwards.
                            updateParameters(
                                this@ColorWheel,
                                hexadecimal = ColorHelpers.RGB.toHexadecimal(red = red, green = green, blue = blue),
                                rgbDecimal = ColorHelpers.RGB.toDecimal(red = red, green = green, blue = blue)
                            )

                            hueBar.updateLayout()
                        }
                    }

                    this@ColorWheel.hue = it.toFloat()
                }
            }

            inputHexadecimal.style {
                // Both flags follow manualFields on each render.
                inputHexadecimal.enabled = this@ColorWheel.manualFields
                inputHexadecimal.selected = this@ColorWheel.manualFields
            }
            inputHexadecimal.doOnChange {
                // Typed hexadecimal values are not applied
            }

            when {
                this@ColorWheel.visible -> wrapper.style { heightAuto() }
                !this@ColorWheel.visible -> {
                    // Clearing the flag lets a later visible render with a selected color place
                    // the marker again from red, green and blue.
                    this@ColorWheel.pickerVisible = false
                    wrapper.style {
                        setHeight(0f)
                    }
                }
            }

            // If have layout proceed
            val parentLayout = this.layout as View
            // Drawing runs now only when the view has been laid out and no new layout is pending;
            // otherwise the same steps run in a listener after the next layout change.
            if (ViewCompat.isLaidOut(parentLayout) && !parentLayout.isLayoutRequested) {
                val hue = this@ColorWheel.hue
                colorWheel.setShowLoadingIndicator(false)

                // Rebuilt from the hue property on every such render, so a hue set on the property
                // shows on the next render.
                this@ColorWheel.bitmapPicker = ColorRange.drawColorBitmap(hue = hue, width = this@ColorWheel.sizeColorPicker.toInt(), height = this@ColorWheel.sizeColorPicker.toInt(), pixelSize = this@ColorWheel.pixelSize)

                this@ColorWheel.bitmapPicker?.let {
                    val canvas = Canvas(it)
                    val drawable = BitmapDrawable(context.resources, bitmapPicker)
                    drawable.draw(canvas)
                    // The bitmap becomes the wheel background with its top-left at the wheel's
                    // origin, so tap coordinates, after getDp, index it directly.
                    colorWheel.layout.background = drawable
                    colorWheel.updateLayout()

                    // The handler reads the bitmap captured as it in this call, not the
                    // bitmapPicker field, so a bitmap later built by the hue bar handler is not
                    // the one sampled here.
                    colorWheel.doOnTap { value ->
                        if (value == TouchType.TAP) {
                            this@ColorWheel.pickerVisible = true
                            // Bitmap.getPixel throws IllegalArgumentException unless x is in 0
                            // until the bitmap width and y in 0 until its height.
                            val x: Int = getDp(colorWheel.tapPointX).toInt()
                            val y: Int = getDp(colorWheel.tapPointY).toInt()
                            val intValue: Int = it.getPixel(x,y)
                            val red = Color.red(intValue)
                            val green = Color.green(intValue)
                            val blue = Color.blue(intValue)

                            // Set before the marker and parameters are updated; updateParameters
                            // rebuilds it from the same channels at its end.
                            this@ColorWheel.selectedColor = ColorHelpers.RGB.toDecimal(red = red, green = green, blue = blue)

                            val hexadecimal = ColorHelpers.RGB.toHexadecimal(red = red, green = green, blue = blue)
                            val rgbDecimal = ColorHelpers.RGB.toDecimal(red = red, green = green, blue = blue)

                            // pickerVisible was set true first, so redrawPickerMarker places a
                            // marker at the tap instead of clearing the overlay, and stores
                            // saveX/saveY for later hue changes.
                            redrawPickerMarker(this@ColorWheel, context, x = x, y = y)
                            updateParameters(this@ColorWheel, hexadecimal, rgbDecimal)

                            colorWheel.updateLayout()
                        }
                        // A long press does everything a tap does, then adds the color to the My
                        // Colors set and shows a toast.
                        if (value == TouchType.LONG_PRESS) {
                            this@ColorWheel.pickerVisible = true
                            val x: Int = getDp(colorWheel.tapPointX).toInt()
                            val y: Int = getDp(colorWheel.tapPointY).toInt()
                            val intValue: Int = it.getPixel(x,y)
                            val red = Color.red(intValue)
                            val green = Color.green(intValue)
                            val blue = Color.blue(intValue)

                            this@ColorWheel.selectedColor = ColorHelpers.RGB.toDecimal(red = red, green = green, blue = blue)

                            val hexadecimal = ColorHelpers.RGB.toHexadecimal(red = red, green = green, blue = blue)
                            val rgbDecimal = ColorHelpers.RGB.toDecimal(red = red, green = green, blue = blue)

                            redrawPickerMarker(this@ColorWheel, context, x = x, y = y)
                            updateParameters(this@ColorWheel, hexadecimal, rgbDecimal)

                            // Color.parseColor throws IllegalArgumentException for strings it
                            // cannot read, so the RGB hex string must be in a form it accepts;
                            // updateParameters relies on the same form.
                            ColorHelpers.ColorArrays.addToMyColorsSet(Color.parseColor(hexadecimal))

                            this@ColorWheel.labelsWheel?.let {
                                it.AddToMyColorsLabel?.let { label ->
                                    Toast.makeText(context, label, Toast.LENGTH_SHORT).show()
                                }
                            }

                            colorWheel.updateLayout()
                        }
                    }
                }

                // The strip bitmap does not depend on hue; it is drawn at the wheel's width and
                // the strip's 20 height and set as the indicator's background.
                hueBarColorIndicator.run {
                    val bitmapHue = ColorRange.drawHueBitmap(
                        width = this@ColorWheel.sizeColorPicker.toInt(),
                        height = 20
                    )

                    val canvasHue = Canvas(bitmapHue)
                    val drawableHue = BitmapDrawable(context.resources, bitmapHue)
                    drawableHue.draw(canvasHue)
                    this.layout.background = drawableHue
                }
            } else {
                // Deferred path: does the same drawing and registers the same tap handlers as the
                // branch above, once the parent view reports a layout change.
                parentLayout.addOnLayoutChangeListener(object: View.OnLayoutChangeListener {
                    override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                        // Removing itself first makes the listener fire once; each render that
                        // reaches this branch before layout adds one more listener.
                        view.removeOnLayoutChangeListener(this)
                        val hue = this@ColorWheel.hue
                        colorWheel.setShowLoadingIndicator(false)

                        this@ColorWheel.bitmapPicker = ColorRange.drawColorBitmap(
                            hue = hue,
                            width = this@ColorWheel.sizeColorPicker.toInt(), height = this@ColorWheel.sizeColorPicker.toInt(),
                            pixelSize = this@ColorWheel.pixelSize
                        )

                        this@ColorWheel.bitmapPicker?.let {
                            val canvas = Canvas(it)
                            val drawable = BitmapDrawable(context.resources, this@ColorWheel.bitmapPicker)
                            drawable.draw(canvas)
                            colorWheel.layout.background = drawable
                            colorWheel.updateLayout()

                            // Same tap and long-press handling as the immediate branch; a change
                            // to either copy needs the same change in the other.
                            colorWheel.doOnTap {
                                    value ->
                                if (value == TouchType.TAP) {
                                    this@ColorWheel.pickerVisible = true
                                    val x: Int = getDp(colorWheel.tapPointX).toInt()
                                    val y: Int = getDp(colorWheel.tapPointY).toInt()
                                    val intValue: Int = it.getPixel(x,y)
                                    val red = Color.red(intValue)
                                    val green = Color.green(intValue)
                                    val blue = Color.blue(intValue)

                                    this@ColorWheel.selectedColor = ColorHelpers.RGB.toDecimal(red = red, green = green, blue = blue)

                                    val hexadecimal = ColorHelpers.RGB.toHexadecimal(red = red, green = green, blue = blue)
                                    val rgbDecimal = ColorHelpers.RGB.toDecimal(red = red, green = green, blue = blue)

                                    redrawPickerMarker(this@ColorWheel, context, x = x, y = y)
                                    updateParameters(this@ColorWheel, hexadecimal, rgbDecimal)

                                    colorWheel.updateLayout()
                                }
                                if (value == TouchType.LONG_PRESS) {
                                    this@ColorWheel.pickerVisible = true
                                    val x: Int = getDp(colorWheel.tapPointX).toInt()
                                    val y: Int = getDp(colorWheel.tapPointY).toInt()
                                    val intValue: Int = it.getPixel(x,y)
                                    val red = Color.red(intValue)
                                    val green = Color.green(intValue)
                                    val blue = Color.blue(intValue)

                                    this@ColorWheel.selectedColor = ColorHelpers.RGB.toDecimal(red = red, green = green, blue = blue)

                                    val hexadecimal = ColorHelpers.RGB.toHexadecimal(red = red, green = green, blue = blue)
                                    val rgbDecimal = ColorHelpers.RGB.toDecimal(red = red, green = green, blue = blue)

                                    redrawPickerMarker(this@ColorWheel, context, x = x, y = y)
                                    updateParameters(this@ColorWheel, hexadecimal, rgbDecimal)

                                    ColorHelpers.ColorArrays.addToMyColorsSet(Color.parseColor(hexadecimal))

                                    this@ColorWheel.labelsWheel?.let {
                                        it.AddToMyColorsLabel?.let { label ->
                                            Toast.makeText(context, label, Toast.LENGTH_SHORT).show()
                                        }
                                    }

                                    colorWheel.updateLayout()
                                }
                            }
                        }

                        hueBarColorIndicator.run {
                            val bitmapHue = ColorRange.drawHueBitmap(width = this@ColorWheel.sizeColorPicker.toInt(), height = 20)
                            val canvasHue = Canvas(bitmapHue)
                            val drawableHue = BitmapDrawable(context.resources, bitmapHue)
                            drawableHue.draw(canvasHue)
                            this.layout.background = drawableHue
                        }
                    }


                })
            }
        }
    }

    /**
     * Clears the overlay and leaves an empty block in it, so no marker shows; pickerVisible is not
     * touched here, and both callers have it false already.
     */
    private fun hidePickerMarker(colorWheel: ColorWheel, context: Context) {
        colorWheel.pickerWrapper.parent
        colorWheel.pickerWrapper.removeAll()

        val marker = UIBlock(context)
        colorWheel.pickerWrapper.add(marker)
    }

    /**
     * Places a PickerMark on the overlay when pickerVisible is true and otherwise hides the
     * marker; callers set the flag before calling, since it, not the coordinates, picks the
     * branch.
     */
    private fun redrawPickerMarker(colorWheel: ColorWheel, context: Context, x: Int, y: Int) {
        var adjustX = 0
        var adjustY = 0
        // The offset centers the marker on the point except within pickerSizeCenter of the left or
        // top edge, where the raw coordinate is kept so the position stays non-negative. If
        // pickerSizeCenter were 10, x = 50 gives left 40 while x = 6 gives left 6.
        if (x > PickerMark.pickerSizeCenter) {
            adjustX = PickerMark.pickerSizeCenter.toInt()
        }

        if (y > PickerMark.pickerSizeCenter) {
            adjustY = PickerMark.pickerSizeCenter.toInt()
        }
        when {
            colorWheel.pickerVisible -> {
                // The stored point is the marker's corner after the offset, and the hue bar
                // handler samples the bitmap there.
                colorWheel.saveX = x - adjustX
                colorWheel.saveY = y - adjustY

                colorWheel.pickerWrapper.parent
                // removeAll first keeps at most one marker on the overlay.
                colorWheel.pickerWrapper.removeAll()

                val marker = PickerMark(context)
                marker.style {
                    setPositionType(YogaPositionType.ABSOLUTE)
                    setLeft(x.toFloat() - adjustX)
                    setTop(y.toFloat() - adjustY)
                }
                colorWheel.pickerWrapper.add(marker)
            }
            else -> {
                hidePickerMarker(colorWheel, context)
            }
        }
    }

    /**
     * Asks ColorRange where the given red, green and blue lie on the bitmap for the current hue,
     * then shows the marker there or hides it.
     */
    private fun drawPickerMarkerOnColor(colorWheel: ColorWheel, context: Context, red: Int, green: Int, blue: Int) {
        val coordinate = ColorRange.getXYOnBitmap(
            red = red,
            green = green,
            blue = blue,
            hue = colorWheel.hue,
            width = colorWheel.sizeColorPicker.toInt(),
            height = colorWheel.sizeColorPicker.toInt(),
            pixelSize = colorWheel.pixelSize,
        )

        // (0, 0) is read as not found, so a color whose spot is the top-left pixel also hides the
        // marker.
        if (coordinate.first == 0 && coordinate.second == 0) {
            colorWheel.pickerVisible = false
            hidePickerMarker(colorWheel, context)
        } else {
            // Set before redrawPickerMarker, which only draws the marker when the flag is true.
            colorWheel.pickerVisible = true
            redrawPickerMarker(colorWheel, context, coordinate.first, coordinate.second)
        }
    }

    /**
     * Truncates toward zero, so a hue of 200.7 puts the bar at 200.
     */
    private fun updateValues(colorWheel: ColorWheel) {
        colorWheel.hueBar.value = colorWheel.hue.toInt()
    }

    /**
     * Writes the picked color everywhere: hex field and swatch, the red, green and blue properties
     * split out of rgbDecimal, hue, saturation and brightness derived from it, then the callback,
     * then selectedColor.
     */
    private fun updateParameters(colorWheel: ColorWheel, hexadecimal: String, rgbDecimal: Int) {
        colorWheel.inputHexadecimal.text = hexadecimal
        colorWheel.picked.style { setBackgroundColor(Color.parseColor(hexadecimal)) }
        colorWheel.red = ColorHelpers.Decimal.getRedValue(rgbDecimal)
        colorWheel.green = ColorHelpers.Decimal.getGreenValue(rgbDecimal)
        colorWheel.blue = ColorHelpers.Decimal.getBlueValue(rgbDecimal)
        colorWheel.hue = ColorHelpers.Decimal.getHueValue(rgbDecimal)
        colorWheel.saturation = ColorHelpers.Decimal.getSaturationValue(rgbDecimal)
        colorWheel.brightness = ColorHelpers.Decimal.getBrightnessValue(rgbDecimal)
        // Runs after every property assignment above, so the callback receives the new values
        // rather than the previous color's.
        colorWheel.colorWheelCallback?.invoke(hexadecimal, colorWheel.red, colorWheel.green, colorWheel.blue, colorWheel.hue, colorWheel.saturation, colorWheel.brightness)
        // Rebuilt from the channels just stored rather than taken from rgbDecimal.
        colorWheel.selectedColor = ColorHelpers.RGB.toDecimal(colorWheel.red, colorWheel.green, colorWheel.blue)
    }
}
