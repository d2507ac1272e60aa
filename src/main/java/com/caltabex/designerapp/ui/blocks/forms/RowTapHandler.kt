/*
 * Handles touches on a select-popup row. A plain tap marks only the tapped item as selected in the
 * parent group, then hands a RowPerformAction to the current screen's dispatchUpdate.
 */
package com.caltabex.designerapp.ui.blocks.forms

import android.content.Context
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.CheckoutGroupContent
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.designerapp.ui.blocks.popup.PopupSelectRow
import com.caltabex.uiblocks.UIBlock

internal class RowTapHandler(
    private val parent: CheckoutGroupContent?,
    private val tapped: CheckoutGroupContent?,
    private val row: PopupSelectRow?,
    private val context: Context,
    private val updateView: (() -> Unit)?,
    private val validate: (() -> Unit)?
) : (UIBlock.TouchType) -> Unit {

    override fun invoke(tap: UIBlock.TouchType) {
        // Other touch types are ignored.
        if (tap == UIBlock.TouchType.TAP) {
            // Selection is decided by equality with tapped, so every other item is cleared. If
            // tapped is null or not in the list, nothing stays selected.
            parent?.Content?.forEach { it?.Selected = it == tapped }
            // If the current screen is not a UIBlock, the selection still changes but no action or
            // refresh runs.
            val current = MainActivity.navigation.current
            (current as? UIBlock)?.dispatchUpdate(
                RowPerformAction(parent, row, context, updateView, validate)
            )
        }
    }
}
