/*
 * Draws a round selection mark with a check icon from three absolutely positioned vectors stacked
 * in one square box of side circleSize. The box is translated back by half its size, so the point
 * named by its top and left becomes the mark's center. Until setAt is called it sits at 50% top
 * and left of its parent, which centers it there.
 */
package com.caltabex.designerapp.ui.blocks.atomic

import android.content.Context
import com.facebook.yoga.YogaEdge
import com.facebook.yoga.YogaPositionType
import com.caltabex.designerapp.R
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIConstants.Colors
import com.caltabex.uiblocks.components.Vector

class SelectedCheckMark(context: Context, val circleSize: Float) :
    UIBlock(context) {
    // Set once setAt has positioned the mark explicitly; disables the centered default.
    private var setFlag = false

    init {
        mount {

            // The bottom layer is a full-size gray disc. The blue disc above it is 2 smaller, so a
            // thin gray ring shows around it.
            Vector {
                style {
                    positionType = YogaPositionType.ABSOLUTE
                    positionAll = 0f
                }
                center = true
                shape = R.drawable.round
                color = Colors.foreground.GRAY_LIGHT
                size  =  circleSize
            }


            Vector {
                style {
                    positionType = YogaPositionType.ABSOLUTE
                    positionAll = 0f
                }
                center = true
                shape = R.drawable.round
                color = Colors.foreground.BLUE
                size  =  circleSize - 2
            }

            // The check icon is two thirds of the circle, so a circleSize of 24 gives about 16.
            Vector() {
                style {
                    positionType = YogaPositionType.ABSOLUTE
                    positionAll = 0f
                }
                center = true
                shape = R.drawable.steps_summary
                color = Colors.foreground.FORCE_WHITE
                size  =  circleSize  * 0.6667f
            }


        }
        style {
            translationX = circleSize  * -0.5f
            translationY = circleSize * -0.5f
            width  = circleSize
            height = circleSize
            paddingAll = 0f
            positionType = YogaPositionType.ABSOLUTE
            if (!setFlag) {
                this@SelectedCheckMark.style.setPositionPercent(YogaEdge.TOP, 50f)
                this@SelectedCheckMark.style.setPositionPercent(YogaEdge.LEFT, 50f)
            }
        }
    }

    /**
     * x and y set left and top, and the half-size translation makes that point the mark's center.
     */
    fun setAt(x: Float, y: Float) {
        setFlag = true
        style {
            left = x
            top = y
        }
    }
}
