/*
 * Styles a square swatch of side size, filled with colorItem and with 4 of margin on its right. It
 * then sets the block's border and background from grid.setBorders(colorItem, selected), so the
 * frame depends on both the item and the selected color.
 */
package com.caltabex.designerapp.ui.sections.designer.textEditor.colorPicker

import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIBlockStyle

class ColorGridSwatchStyle(
    private val size: Float,
    private val colorItem: Int,
    private val uiBlock: UIBlock,
    private val grid: ColorGrid,
    private val selected: Int
) : (UIBlockStyle) -> Unit {

    override fun invoke(it: UIBlockStyle) {
        it.width = size
        it.height = size
        it.backgroundColor = colorItem
        it.marginRight = 4F

        uiBlock.setBorderAndBackground(
            grid.setBorders(colorItem, selected).first,
            grid.setBorders(colorItem, selected).second,
            grid.setBorders(colorItem, selected).third
        )
    }
}
