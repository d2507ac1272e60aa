/*
 * Renders an upgrade's article text as a full-width green bar, 48 units tall and centred in its
 * parent, with 16 units of space below. The white text block fills the bar's height. Its width is
 * its own single-line width plus 8 units, so the bar does not set the label's width.
 */
package com.caltabex.designerapp.ui.sections.articleselection.productupgrade

import com.facebook.yoga.YogaAlign
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.TextBlock

internal class UpgradeItemRow(private val item: UpgradeItem) : (UIBlock) -> Unit {

    override fun invoke(uiBlock: UIBlock) {
        uiBlock.render {
            style {
                flex = 1f
                alignItems = YogaAlign.CENTER
                widthPercent = 100f
                alignSelf = YogaAlign.CENTER
                height = 48f
                backgroundColor = UIConstants.Colors.background.GREEN
                marginBottom = 16f
            }
            renderChildren {
                TextBlock(this) {
                    color = UIConstants.Colors.background.FORCE_WHITE
                    text = item.articleText.toString()
                    style {
                        heightPercent = 100f
                        width = singleLineWidth + 8f
                    }
                }
            }
        }
    }
}
