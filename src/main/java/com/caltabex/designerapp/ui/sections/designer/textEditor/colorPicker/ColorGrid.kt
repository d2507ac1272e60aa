package com.caltabex.designerapp.ui.sections.designer.textEditor.colorPicker

import android.content.Context
import android.graphics.Color
import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaFlexDirection
import com.facebook.yoga.YogaPositionType
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ColorPicker
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIBlockProperty
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.TextBlock

/**
 * Shows rows of color swatches, each row preceded by a label.
 *
 * Tapping a swatch invokes [colorGridCallback] with the swatch color.
 *
 * @param context Android [Context] used to build the blocks.
 * @param selected The currently selected color value.
 * @param splitRows Row split setting passed by the caller.
 * @param size Height of each swatch; swatches are twice as wide.
 * @param original Colors shown in the "current" row.
 * @param myColors Colors shown in the "new" row.
 */
class ColorGrid(
    context: Context,
    selected: Int,
    splitRows: Int,
    size: Float,
    original: Array<Int>,
    myColors: List<Int>
) : UIBlock(context) {

    /** Optional callback fired when a color is tapped. */
    var colorGridCallback: ((Int) -> Unit)? by UIBlockProperty(null)

    /** Tracks the previously selected color. */
    var previousColor: Int? by UIBlockProperty(null)

    /** Provides label texts for current/new color rows. */
    var labelsGrid: ColorPicker? by UIBlockProperty(null)

    /** Default selection color set. */
    var colorSelection: Array<Int> = UIConstants.Colors.ColorArrays.SELECTIONS

    /** Default preset color palette. */
    var colorPredefined: Array<Int> = UIConstants.Colors.ColorArrays.PREDEFINED

    /** Visual spacing used between swatches. */
    var space = 4f

    init {
        render {
            var actualColor: Int? = null

            // Row with the current colors
            UIBlock {
                style {
                    widthPercent = 100f
                    flexDirection = YogaFlexDirection.ROW
                }
                UIBlock {
                    style {
                        widthPercent = 100f
                        height = size
                        flexDirection = YogaFlexDirection.ROW
                        // Absolutely positioned, so this full-width block takes no space in the
                        // row's flex layout.
                        positionType = YogaPositionType.ABSOLUTE
                    }
                }
                TextBlock {
                    style {
                        // The label takes whatever width the fixed-size swatches leave over.
                        flex = 1f
                        alignItems = YogaAlign.FLEX_END
                        marginLeft = 4f
                        marginRight = 4f
                    }
                    color = UIConstants.Colors.foreground.GRAY_MID
                    // With no labelsGrid or no currentLabel, the text is simply left unset.
                    labelsGrid?.CurrentLabel?.let { currentLabel ->
                        text = currentLabel
                    }
                }
                // Swatches in this row always use setNoSelectionBorders, so a color here is never
                // highlighted even when it equals selected; only the "new" row marks the
                // selection.
                for (colorItem in original) {
                    actualColor = colorItem
                    UIBlock {
                        style {
                            // Fixed 2:1 swatch, e.g. size 20 gives a 40 x 20 block.
                            width = size * 2
                            height = size
                            backgroundColor = colorItem
                            setBorderAndBackground(
                                setNoSelectionBorders(colorItem).first,
                                setNoSelectionBorders(colorItem).second,
                                setNoSelectionBorders(colorItem).third
                            )
                        }
                        // Only a plain TAP fires the callback; other touch types are ignored.
                        // Nothing happens while colorGridCallback is null.
                        doOnTap { tap ->
                            if (tap == UIBlock.TouchType.TAP) {
                                // colorItem is a fresh loop value per iteration, so each swatch
                                // reports its own color.
                                colorGridCallback?.invoke(colorItem)
                            }
                        }
                    }
                }
            }

            // Row with the new colors
            UIBlock {
                style {
                    widthPercent = 100f
                    flexDirection = YogaFlexDirection.ROW
                    marginBottom = 4f
                }
                UIBlock {
                    style {
                        widthPercent = 100f
                        height = size
                        flexDirection = YogaFlexDirection.ROW
                        positionType = YogaPositionType.ABSOLUTE
                    }
                }
                TextBlock {
                    style {
                        flex = 1f
                        alignItems = YogaAlign.FLEX_END
                        marginLeft = 4f
                        marginRight = 4f
                    }
                    color = UIConstants.Colors.foreground.GRAY_MID
                    labelsGrid?.NewLabel?.let { newLabel ->
                        text = newLabel
                    }
                }
                for (colorItem in myColors) {
                    UIBlock {
                        style {
                            width = size * 2
                            height = size
                            backgroundColor = colorItem
                            // setBorders has no side effects, so calling it three times yields the
                            // same triple each time.
                            setBorderAndBackground(
                                setBorders(colorItem, selected).first,
                                setBorders(colorItem, selected).second,
                                setBorders(colorItem, selected).third
                            )
                        }
                        doOnTap { tap ->
                            if (tap == UIBlock.TouchType.TAP) {
                                colorGridCallback?.invoke(colorItem)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Computes border style for a color swatch depending on selection state
     * and color type (white/black get a gray outline in light/dark mode).
     *
     * @param color The swatch color.
     * @param selected The currently selected color value.
     * @return Triple of `(borderThickness, borderColor, color)`.
     */
    internal fun setBorders(color: Int, selected: Int): Triple<Float, Int, Int> {
        // The selection check comes first, so a selected white or black swatch gets the 3f blue
        // border rather than the gray outline. Matching is exact on the ARGB int, so a white with
        // a different alpha is not treated as white.
        return if (color == selected) {
            Triple(3f, UIConstants.Colors.foreground.BLUE, color)
        } else if (color == Color.WHITE && !UIConstants.darkMode) {
            Triple(1f, UIConstants.Colors.foreground.FORCE_GRAY_LIGHT, color)
        } else if (color == Color.BLACK && UIConstants.darkMode) {
            Triple(1f, UIConstants.Colors.foreground.FORCE_GRAY_DARK, color)
        } else {
            // Unselected swatches still get a 3f border in their own color. It blends into the
            // fill but keeps the same border width as the selected state.
            Triple(3f, color, color)
        }
    }

    /**
     * Border style for a swatch without selection highlight.
     *
     * @param color The swatch color.
     * @return Triple of `(borderThickness, borderColor, color)`.
     */
    internal fun setNoSelectionBorders(color: Int): Triple<Float, Int, Int> {
        // Same rules as setBorders minus the selection branch. Keep the two in step when changing
        // outline colors or widths.
        return if (color == Color.WHITE && !UIConstants.darkMode) {
            Triple(1f, UIConstants.Colors.foreground.FORCE_GRAY_LIGHT, color)
        } else if (color == Color.BLACK && UIConstants.darkMode) {
            Triple(1f, UIConstants.Colors.foreground.FORCE_GRAY_DARK, color)
        } else {
            Triple(3f, color, color)
        }
    }

}
