/*
 * Shows a grid of color swatches inside a padded wrapper whose height collapses to zero when
 * visible is false. Each render rebuilds the grid from selectedColor, myColors, originalColor,
 * labelsSelections and previousSelectionsColor. It does so at once if the view is already laid
 * out, or else after its next layout pass. A pick in the grid flows back through ColorGrid's
 * callback into selectedColor and then out to colorSelectionCallback.
 */
package com.caltabex.designerapp.ui.sections.designer.textEditor.colorPicker

import android.content.Context
import android.view.View
import androidx.core.view.ViewCompat
import com.facebook.yoga.YogaFlexDirection
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ColorPicker
import com.caltabex.designerapp.ui.blocks.popup.Popup
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIBlockProperty

class ColorSelections (context: Context) : UIBlock (context) {

    /**
     * Receives each color picked in the grid after selectedColor has been updated; when null,
     * picks only update selectedColor.
     */
    var colorSelectionCallback by UIBlockProperty<((Int) -> Unit)?>(null)
    /**
     * Starts at 0; when null, render skips rebuilding the grid entirely.
     */
    var selectedColor by UIBlockProperty<Int?>(0)
    var originalColor by UIBlockProperty<Array<Int>>(arrayOf())
    var myColors by UIBlockProperty<List<Int>>(ArrayList())
    var previousSelectionsColor by UIBlockProperty<Int?>(0)
    var visible by UIBlockProperty(true)
    var labelsSelections by UIBlockProperty<ColorPicker?>(null)

    private val wrapper = UIBlock(context)
    private val colorsSelectionBlocks = UIBlock(context)
    private val colorWrapper = UIBlock(context)

    /**
     * Passed to ColorGrid and used to divide the popup width into cells; it must stay above 1,
     * because the gap term divides by splitRows - 1.
     */
    private val splitRows = 10

    private fun redrawColors(context: Context, color: Int, colors: List<Int>) {

        // Popup width less 32 is split into splitRows cells, and each cell then loses a gap share
        // of 4 × splitRows / (splitRows − 1); with 10 columns that share is 40/9, about 4.44.
        val cellSize = ((Popup.WIDTH - 32f) / splitRows) - ((4f * splitRows) / (splitRows - 1))

        colorsSelectionBlocks.parent
        // Clears every child, including the colorWrapper added at mount, so each redraw replaces
        // the previous grid instead of stacking another one.
        colorsSelectionBlocks.removeAll()

        val grid = ColorGrid(
            context,
            color,
            splitRows,
            cellSize,
            originalColor,
            colors
        )
        grid.labelsGrid = labelsSelections
        grid.previousColor = previousSelectionsColor
        // Null picks are ignored; a non-null pick is stored before the outside callback runs, so
        // that callback already sees the new selectedColor.
        grid.colorGridCallback =  { newColorInt ->
            newColorInt?.let {
                selectedColor = it
                colorSelectionCallback?.invoke(it)
            }
        }
        colorsSelectionBlocks.add(grid)
    }


    init {
        mount {
            autosize = true
            wrapper.style {
                paddingHorizontal = 8f
                paddingVertical = 8f
                widthPercent = 100f
                // Initial height follows visible, auto when shown and 0 when hidden, matching what
                // render applies later.
                if(visible){
                    heightAuto()
                }else if(!visible){
                    height = 0f
                }
            }
            UIBlock {
                colorsSelectionBlocks.style {
                    widthPercent = 100f
                    flexDirection = YogaFlexDirection.COLUMN
                }

                colorsSelectionBlocks.add(colorWrapper)
                add(colorsSelectionBlocks)
            }
            renderMe()
            add(wrapper)

        }

        render {
            // Redraw content based on new state values
            val view = this.layout as View
            // Redraws only once the view has a size and no pending layout; otherwise the work
            // waits for the next layout change.
            if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested()) {
                selectedColor?.let { redrawColors(context, it, myColors) }

                if(visible){
                    wrapper.style {
                        heightAuto()
                    }
                }else if(!visible){
                    wrapper.style {
                        height = 0f
                    }
                }
            }else{
                (view).addOnLayoutChangeListener(object :
                    View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        leftWas: Int,
                        topWas: Int,
                        rightWas: Int,
                        bottomWas: Int
                    ) {
                        (view).removeOnLayoutChangeListener(this)
                        // The listener removes itself first, so each deferred render runs once; it
                        // then does the same redraw and height update as the immediate branch.
                        selectedColor?.let { redrawColors(context, it, myColors) }

                        if(visible){
                            wrapper.style {
                                heightAuto()
                            }
                        }else if(!visible){
                            wrapper.style {
                                height = 0f
                            }
                        }
                    }
                })
            }
        }


    }
}
