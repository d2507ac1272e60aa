/*
 * Tap handler for one swatch: on a TAP touch only, it reports colorItem through the grid's
 * optional callback. It then restyles the swatch block from grid.setBorders, passing each part of
 * the triple in order.
 */
package com.caltabex.designerapp.ui.sections.designer.textEditor.colorPicker

import com.caltabex.uiblocks.UIBlock

class ColorGridSwatchTap(
    private val grid: ColorGrid,
    private val uiBlock: UIBlock,
    private val colorItem: Int,
    private val selected: Int
) : (UIBlock.TouchType) -> Unit {

    override fun invoke(it: UIBlock.TouchType) {
        if (it == UIBlock.TouchType.TAP) {
            grid.colorGridCallback?.invoke(colorItem)
            uiBlock.setBorderAndBackground(
                grid.setBorders(colorItem, selected).first,
                grid.setBorders(colorItem, selected).second,
                grid.setBorders(colorItem, selected).third
            )
        }
    }
}
