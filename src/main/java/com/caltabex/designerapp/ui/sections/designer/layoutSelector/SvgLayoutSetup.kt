/*
 * Sizes an SvgLayout to 2 units less than its rounded cell in each direction, gives it the child's
 * SVG data, and adds it to the selector's svgLayouts.
 */
package com.caltabex.designerapp.ui.sections.designer.layoutSelector

import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.LayoutChild

class SvgLayoutSetup(
    private val columnWidth: Float,
    private val rowHeight: Float,
    private val layoutChild: LayoutChild,
    private val selector: LayoutSelector
) : (SvgLayout) -> Unit {
    override fun invoke(svgLayout: SvgLayout) {
        // A column width of 120.4 rounds to 120, so the SVG is 118 wide, inside the 120-wide cell
        // that ItemStyle produces.
        svgLayout.width = Math.rint(columnWidth.toDouble()).toFloat() - 2
        svgLayout.height = Math.rint(rowHeight.toDouble()).toFloat() - 2
        svgLayout.svgString = layoutChild.SvgData
        selector.svgLayouts.add(svgLayout)
    }
}
