package com.caltabex.designerapp.ui.sections.articleselection.productupgrade

import android.content.Context
import com.caltabex.uiblocks.UIBlock

/**
 * Acts as a children builder for a UIBlock: the block argument is never read, and a null
 * item.content adds nothing.
 */
internal class UpgradeItemChildren(
    private val item: UpgradeItem,
    private val context: Context
) : (UIBlock) -> Unit {

    override fun invoke(block: UIBlock) {
        // Only render the item's block once its content is known
        item.content?.let { block.UIBlock(UpgradeItemBlock(it, item, context)) }
    }
}
