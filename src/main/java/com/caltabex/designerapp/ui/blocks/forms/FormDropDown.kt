/*
 * Wraps a DropDown whose title, shown selection and enabled state all come from a
 * CheckoutGroupContent. A tap builds a popup whose rows are made by FormContentHandler.addContent.
 * addRow builds one selectable row from an item and its parent group and leaves the tap to
 * RowTapHandler, which gets updateView and validate.
 */
package com.caltabex.designerapp.ui.blocks.forms

import android.content.Context
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.CheckoutGroupContent
import com.caltabex.designerapp.ui.blocks.atomic.DropDown
import com.caltabex.designerapp.ui.blocks.popup.Popup
import com.caltabex.designerapp.ui.blocks.popup.PopupSelectRow
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIBlockProperty

/**
 * Shows the selected DROP_DOWN_ITEM of its content; a tap opens a popup with every item, and a
 * picked row becomes the selected one before the form is redrawn.
 */
class FormDropDown(context: Context) : UIBlock(context) {

    data class Model(
        val current: CheckoutGroupContent,
        val bgColor: Int,
        val updateView: (() -> Unit)?,
        val validate: (() -> Unit)?
    )

    /**
     * Setting model goes through UIBlockProperty; render reads it, and while it is null nothing is
     * drawn.
     */
    var model: Model? by UIBlockProperty(null)

    companion object {
        /** Adds one row for [item] to [block]; a tap selects it among [parent]'s items. */
        fun addRow(context: Context, item: CheckoutGroupContent, parent: CheckoutGroupContent?, block: UIBlock,
                   updateView: (() -> Unit)?, validate: (() -> Unit)?) {
            // The row starts selected only when item.Selected is exactly true, so null counts as
            // unselected.
            block.addIndexed(PopupSelectRow(context, item.Text, null, null, null)).apply {
                selected = item.Selected == true
                doOnTap(RowTapHandler(parent, item, this, context, updateView, validate))
            }
        }
    }

    init {
        render {
            model?.let { m ->
                renderChildren {
                    DropDown {
                        // Label wins over Prompt; if both are null the title is null.
                        title = m.current.Label ?: m.current.Prompt
                        // The first item with Selected true gives the shown text; if none is
                        // selected, or its Text is null, the text is empty.
                        selection = m.current.Content?.firstOrNull { it?.Selected == true }?.Text ?: ""
                        backgroundColor = m.bgColor
                        enabled = m.current.Disabled != true
                        // The popup is only built when Disabled is not true, so a null Disabled
                        // counts as enabled.
                        callback = {
                            if (m.current.Disabled != true) Popup(context, UIBlock(context).apply {
                                renderChildren {
                                    // The popup lists the current group's items, with m.current,
                                    // bgColor and both callbacks passed along.
                                    FormContentHandler.addContent(m.current.Content, this, m.bgColor, m.current,
                                        updateView = m.updateView, validate = m.validate)
                                }
                            }).open()
                        }
                    }
                }
            }
        }
    }
}
