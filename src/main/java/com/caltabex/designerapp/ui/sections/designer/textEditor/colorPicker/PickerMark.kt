/*
 * Draws the selection marker for the color picker as a two-ring bitmap and shows it inside a
 * fixed-width centering block. The first instance to mount draws the rings into a companion-held
 * BitmapDrawable, and every later instance reuses it. Each render adds one child block, at least
 * 20 by 20, whose background is that shared drawable. The child reads the drawable during render,
 * so it stays null until some instance's mount block has run.
 */
package com.caltabex.designerapp.ui.sections.designer.textEditor.colorPicker

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaJustify
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.getPx

class PickerMark(context: Context) : UIBlock(context) {

    companion object {
        /**
         * One drawable object is shared by all PickerMark instances and is built with the first
         * mounting context's resources.
         */
        var selectedPickerMarker : BitmapDrawable? = null
        var pickerSize = 20f
        /**
         * Computed once when the companion initialises, so it is 10f; assigning pickerSize later
         * does not change it.
         */
        var pickerSizeCenter = pickerSize / 2
    }

    init {
        mount {
            // The marker bitmap is drawn once and shared: a white inner ring inside a black outer ring
            if(selectedPickerMarker == null){
                val markerSize = getPx(15f)
                // The extra getPx(2f) is margin around the outer ring: its stroke straddles radius
                // markerSize/2, so it reaches half a stroke past that and still stays inside the
                // bitmap.
                val diameter = getPx(2f) + markerSize
                val pickerPaint = Paint()
                val pickerStroke = getPx(1f)
                val bitmap = Bitmap.createBitmap(diameter.toInt(), diameter.toInt(), Bitmap.Config.ARGB_8888)
                val whiteCanvas = Canvas(bitmap)
                pickerPaint.color = UIConstants.Colors.foreground.FORCE_WHITE
                pickerPaint.strokeWidth = pickerStroke
                pickerPaint.style = Paint.Style.STROKE
                pickerPaint.isAntiAlias = true
                // The white ring's radius is 4 px smaller than the black ring's, which places it
                // inside.
                whiteCanvas.drawCircle(diameter / 2, diameter / 2 , markerSize / 2 - 4, pickerPaint)

                pickerPaint.color = UIConstants.Colors.foreground.FORCE_BLACK
                pickerPaint.strokeWidth = pickerStroke
                pickerPaint.style = Paint.Style.STROKE
                pickerPaint.isAntiAlias = true
                whiteCanvas.drawCircle(diameter / 2, diameter / 2 , markerSize / 2 , pickerPaint)
                selectedPickerMarker = BitmapDrawable(context.resources, bitmap)
            }

            style {
                width = pickerSize
                alignItems = YogaAlign.CENTER
                justifyContent = YogaJustify.CENTER
            }
        }

        render {
            renderChildren {
                UIBlock {
                    style {
                        minWidth = 20f
                        minHeight = 20f
                    }
                    layout.background = selectedPickerMarker
                }
            }
        }

    }
}
