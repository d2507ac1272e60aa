/*
 * Builds the text body of an UpgradeItem: a full-height vertical scroll block holding one
 * TextBlock that shows the content's Text as creole. The sizing tweaks depend on the item's
 * measured layout. They run at once if the item view is already laid out with no pending layout
 * request, and otherwise after its next layout change. They may restyle item.imageBlock with
 * FlexNoneStyle.
 */
package com.caltabex.designerapp.ui.sections.articleselection.productupgrade

import android.view.View

import androidx.core.view.ViewCompat

import com.facebook.yoga.YogaJustify
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.CheckoutGroupContent
import com.caltabex.designerapp.ui.blocks.atomic.VerticalScrollBlock
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.TextBlock
import com.caltabex.uiblocks.getDp

internal class UpgradeContentChildren(
    private val item: UpgradeItem,
    private val subContent: CheckoutGroupContent
) : (UIBlock) -> Unit {
    override fun invoke(renderChildren: UIBlock) {
        renderChildren.VerticalScrollBlock {
            style { setHeightPercent(100f) }
            TextBlock(this) {
                style {
                    setPaddingBottom(48f)
                    setPaddingTop(16f)
                    setPaddingHorizontal(16f)
                    setJustifyContent(YogaJustify.FLEX_START)
                }
                setColor(UIConstants.Colors.foreground.BLACK)
                setSize(16f)
                setMaxLines(100)

                // Sets the text, then adjusts the image flex and the font size from the item's
                // current measurements.
                fun update() {
                    setCreole(subContent.Text)

                    // If the item is not settled yet, UpgradeItemLayoutListener runs the same
                    // image check once after the next layout; a null imageBlock leaves the style
                    // call a no-op.
                    if (ViewCompat.isLaidOut(item.layout) && !item.layout.isLayoutRequested) {
                        // Stop the image block from flexing when its area is too small
                        if ((item.imageBlock?.layout?.height ?: 10000).getDp() < 120f)
                            item.imageBlock?.style(FlexNoneStyle)
                    } else
                        item.layout.addOnLayoutChangeListener(UpgradeItemLayoutListener(item))

                    // Items shorter than 300 by getDp drop the font from 16 to 14.5: a reading of
                    // 280 shrinks the text, while 300 keeps 16.
                    if (item.layout.height.getDp() < 300) {
                        setSize(14.5f)
                    }
                }

                if (ViewCompat.isLaidOut(item.layout) && !item.layout.isLayoutRequested)
                    update()
                else
                    item.layout.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                            // Removing itself first means update runs only once; otherwise every
                            // later layout would rerun it and register another
                            // UpgradeItemLayoutListener.
                            view.removeOnLayoutChangeListener(this)
                            update()
                        }
                    })
            }
        }
    }
}
