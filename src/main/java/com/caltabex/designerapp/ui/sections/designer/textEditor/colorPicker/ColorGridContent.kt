/*
 * Fills a given UIBlock with a color picker panel: a row of the original colors, a selection cell,
 * a title, a row of the user's own colors, a label, then a fixed-height grid of the grid's
 * colorSelection split into rows of splitRows swatches, then a labelled row of predefined
 * swatches. One ColorGrid supplies colors, spacing, labels, border rules and the tap callback to
 * every child block. The layout is recomputed once, after all children are added.
 */
package com.caltabex.designerapp.ui.sections.designer.textEditor.colorPicker

import android.content.Context
import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaFlexDirection
import com.facebook.yoga.YogaPositionType
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.TextBlock
import kotlin.jvm.internal.Ref

internal class ColorGridContent(
private val myColors: MutableList<Int>?,
private val grid:ColorGrid,
private val splitRows:Int,
private val size:Float,
private val original:Array<Int>,
private val selected:Int,
private val context: Context,
):(UIBlock)->Unit{
    override fun invoke(block:UIBlock) {
        // The holder starts with a null element and is passed only to the selection cell.
        val colorSelection = Ref.ObjectRef<Int?>()

        block.UIBlock(ColorGridRow(original, size, grid, selected))
        block.UIBlock(ColorGridCell(colorSelection,selected, size, grid,context))
        block.TextBlock(ColorGridTitle(grid))

        // With no custom colors the original row is added a second time, and the split row below
        // still receives an empty list.
        if (myColors.isNullOrEmpty()){
            block.UIBlock(ColorGridRow(original, size, grid,selected))
        }
        block.UIBlock(ColorGridSplitRow(myColors ?: mutableListOf(),splitRows,size,grid,selected))

        // Rounds the row count up; for example 7 colors with splitRows 3 give (7 + 2) / 3 = 3
        // rows, so height is 3 × size plus one space. splitRows of zero throws here.
        val newHeight = ((grid.colorSelection.size + splitRows - 1) / splitRows * size) + grid.space
        block.TextBlock(ColorGridLabel(grid))

        block.UIBlock {
            style(ColorGridBlockStyle(newHeight))

            // one row block per group of splitRows colors
            for (colorRow in grid.colorSelection.withIndex()
                .groupBy { it.index / splitRows }
            ) {
                // Indices 0 to splitRows − 1 form the first group, the next splitRows indices the
                // second, and so on.
                UIBlock {
                    style(ColorGridGroupStyle(colorRow,grid))
                  colorRow.value.forEach { save->
                        UIBlock (ColorGridGroupItem(size,save,grid,save.value,selected))
                    }
                }
            }
        }


        block.TextBlock {
            style {
                widthPercent = 100f
                alignItems = YogaAlign.FLEX_START
            }
            color = UIConstants.Colors.foreground.GRAY_MID
            // Text stays unset when either labelsGrid or PredefinedLabel is null.
            grid.labelsGrid?.PredefinedLabel?.let { text = it }
        }

        block.UIBlock {
            style {
                widthPercent = 100f
                flexDirection = YogaFlexDirection.ROW
                marginBottom = 8f
            }

            // Absolute positioning keeps this swatch-high strip out of the row's flow.
            UIBlock {
                style {
                    widthPercent = 100f
                    height = size
                    flexDirection = YogaFlexDirection.ROW
                    positionType = YogaPositionType.ABSOLUTE
                }
            }

            for (color in grid.colorPredefined) {
                UIBlock {
                    style {
                        width = size
                        height = size
                        backgroundColor = color
                        marginRight = grid.space
                        // The setBorders triple gives border width, then two values used as
                        // integers.
                        this@UIBlock.setBorderAndBackground(grid.setBorders(color,selected).first.toFloat(),grid.setBorders(color,selected).second.toInt(),grid.setBorders(color,selected).third.toInt())
                    }
                    doOnTap { event ->
                        when (event) {
                            UIBlock.TouchType.TAP -> {
                                grid.colorGridCallback?.invoke(color)
                                // Borders are reapplied after the callback, still using the
                                // selected value passed at construction.
                                this@UIBlock.setBorderAndBackground(grid.setBorders(color,selected).first.toFloat(),grid.setBorders(color,selected).second.toInt(),grid.setBorders(color,selected).third.toInt())

                            }
                            else -> {}
                        }
                    }
                }
            }
        }
        block.updateLayout()
    }

}
