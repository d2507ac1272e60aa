/*
 * Builds the underlined toggle that shows or hides a cart item's details. The detail block and the
 * toggle block are held in Ref.ObjectRef holders, so they can be filled in after this toggle is
 * configured. A tap calls toggleDetail, which flips display.expanded, re-applies the styling to
 * both blocks and then lays out the parent again.
 */
package com.caltabex.designerapp.ui.sections.checkout.shoppingcart

import com.facebook.yoga.YogaAlign
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.TextBlock
import kotlin.jvm.internal.Ref

internal class DetailToggleText(
    private val display: ShoppingCartItemDisplay,
    private val detail: Ref.ObjectRef<TextBlock?>,
    private val showDetails: Ref.ObjectRef<TextBlock?>,
    private val block: UIBlock
) : (TextBlock) -> Unit {

    override fun invoke(block: TextBlock) {
        block.style { alignItems = YogaAlign.FLEX_START }
        block.color = UIConstants.Colors.foreground.BLACK
        block.size = 14f
        block.maxLines = 8
        block.underline = true
        // The label follows the current expanded state; labels must be non-null here, or the !!
        // throws.
        block.creole = if (display.expanded) display.labels!!.LabelHideDetails else display.labels!!.LabelShowDetails
        block.doOnTap { touch ->
            if (touch == UIBlock.TouchType.TAP) {
                // this.block is the parent UIBlock field, not the tapped TextBlock, because the
                // invoke parameter shadows it.
                toggleDetail(detail, display, showDetails, this.block)
            }
        }
    }
}

/** Opens or closes the detail text and relabels the toggle to match. */
internal fun toggleDetail(detail: Ref.ObjectRef<TextBlock?>, display: ShoppingCartItemDisplay, showDetails: Ref.ObjectRef<TextBlock?>, block: UIBlock) {
    display.expanded = !display.expanded
    // Either holder may still be empty; in that case that block is skipped.
    detail.element?.let(ItemDetailText(display))
    showDetails.element?.let(DetailToggleText(display, detail, showDetails, block))
    // The parent is laid out again after both blocks have been restyled.
    block.updateLayout()
}
