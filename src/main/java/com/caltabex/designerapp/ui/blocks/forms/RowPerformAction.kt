/*
 * Closes the current screen, then runs the parent group's action through FormContentHandler, or
 * only refreshes the view when the group has no action.
 */
package com.caltabex.designerapp.ui.blocks.forms

import android.content.Context
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.CheckoutGroupContent
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.designerapp.ui.blocks.popup.PopupSelectRow

internal class RowPerformAction(
    private val parent: CheckoutGroupContent?,
    private val row: PopupSelectRow?,
    private val context: Context,
    private val updateView: (() -> Unit)?,
    private val validate: (() -> Unit)?
) : () -> Unit {

    override fun invoke() {
        // Going back happens first in both branches, so the action or refresh runs after the
        // current screen is left.
        MainActivity.navigation.back()

        val action = parent?.ActionType
        if (action != null) {
            // The updateView and validate callbacks are passed on unchanged, and performAction
            // decides whether to call them.
            FormContentHandler.performAction(context, action, updateView, validate)
        } else {
            // No action defined for the parent: just refresh the view.
            try {
                updateView?.invoke()
            } catch (e: Exception) {
                // Errors from the refresh are ignored.
            }
        }
    }
}
