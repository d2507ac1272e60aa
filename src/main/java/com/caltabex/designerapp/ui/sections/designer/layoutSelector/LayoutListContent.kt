/*
 * Builds the layout list area: it applies the list style and adds the layout item block for the
 * response. When the model enables the color filter and at least one color is given, it also adds
 * a horizontally scrolling row of color swatches. Colors are listed in ascending numeric order,
 * and each swatch reads the current colorSelection to decide whether to draw a selection border.
 * Tapping a swatch replaces selector.model with a copy that holds the new selection.
 */
package com.caltabex.designerapp.ui.sections.designer.layoutSelector

import android.content.Context
import com.facebook.yoga.YogaEdge
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.GetLayoutsResponse
import com.caltabex.designerapp.ui.blocks.atomic.HorizontalScrollBlock
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.px

class LayoutListContent(
    private val selector: LayoutSelector,
    private val columnWidth: Float,
    private val view: GetLayoutsResponse,
    private val context: Context,
    private val colors: Set<Int>
) : (UIBlock) -> Unit {
    override fun invoke(renderChildren: UIBlock) {
        renderChildren.style(LayoutListStyle)
        renderChildren.UIBlock(LayoutSelectorItem(columnWidth, view, selector, context))
        // With the filter turned off or an empty color set, no color row is built at all.
        if (selector.model.showColorFilter && colors.isNotEmpty()) {
            renderChildren.HorizontalScrollBlock {
                style(ColorRowStyle)

                setContentPadding(YogaEdge.LEFT, 8f.px)
                setContentPadding(YogaEdge.TOP, 2f.px)
                setContentPadding(YogaEdge.BOTTOM, 6f.px)

                renderChildren {
                    for (color in colors.sorted()) {
                        this@HorizontalScrollBlock.style(ColorRowContainerStyle(colors))
                        // A null colorSelection counts as nothing selected.
                        val selected = selector.model.colorSelection?.contains(color) == true
                        UIBlock {
                            style(ColorOptionStyle(selected))
                            renderChildren {
                                UIBlock(ColorSwatchFill(color))
                                if (selected) {
                                    UIBlock(ColorSwatchBorder)
                                }
                            }
                            doOnTap {
                                // Only a TAP touch type changes the selection; other touch types
                                // are ignored.
                                if (it == UIBlock.TouchType.TAP) {
                                    // Toggle: deselect the color if it is currently selected, otherwise select only this color
                                    val nextSelection = when {
                                        // With a selection of {1, 5}, tapping 1 gives {5}. With a
                                        // selection of {5}, tapping 5 gives an empty set, not
                                        // null.
                                        selector.model.colorSelection?.contains(color) == true -> selector.model.colorSelection?.filter { otherColor -> otherColor != color }?.toSet()
                                        else -> setOf(color)
                                    }
                                    // The whole model is replaced by a copy in which only
                                    // colorSelection differs.
                                    selector.model = selector.model.copy(colorSelection = nextSelection)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
