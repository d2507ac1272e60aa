/*
 * Shows a warning popup that asks the user to confirm deleting one cart position. Invoking it
 * builds a new UIBlock inside a Popup, fills the block with an Alert built from the display's
 * labels and then opens the popup. Confirming sends an update request for the item's project key
 * on a background coroutine, wrapped in the navigation busy state, and then navigates back.
 */
package com.caltabex.designerapp.ui.sections.checkout.shoppingcart

import android.content.Context
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.UpdateShoppingCartItem
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.UpdateShoppingCartItemRequest
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.designerapp.ui.blocks.alert.Alert
import com.caltabex.designerapp.ui.blocks.alert.AlertButton
import com.caltabex.designerapp.ui.blocks.alert.AlertItem
import com.caltabex.designerapp.ui.blocks.popup.Popup
import com.caltabex.designerapp.utils.Constants
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.utils.CoroutinesHelper

internal class DeletePositionPopup(private val context: Context, private val display: ShoppingCartItemDisplay) : () -> Unit {
    /**
     * Cancel only navigates back, which closes the popup without sending anything for the cart.
     */
    val cancelAction: () -> Unit = { MainActivity.navigation.back() }

    override fun invoke() {
        val block = UIBlock(context)
        val popup = Popup(context, block)

        // When labels is null, nothing is added to the block, but the popup below still opens.
        display.labels?.let {
            val alertItem = AlertItem(
                context,
                it.LabelTitle,
                it.LabelDeletePositionWarning,
                Constants.AlertTypes.WARNING
            )
            // A button is created only when its label is non-null; for example, a null LabelOk
            // leaves just the cancel button once filterNotNull runs.
            val alertButtonCancel = it.LabelCancel?.let {
                AlertButton(context, it, cancelAction)
            }
            val alertButtonOK = it.LabelOk?.let {
                AlertButton(context, it) {
                    // The update runs on the IO coroutine and is not awaited, so the back() call
                    // below runs straight away.
                    CoroutinesHelper.io { MainActivity.navigation.busy {
                        // Every request field except the last is null; that last item array holds
                        // a single entry pairing the project key with 0.
                        updateCartItem(
                            UpdateShoppingCartItemRequest(
                                null, null, null, null, null, null, null, null, null, arrayOf(
                                    UpdateShoppingCartItem(display.item.ProjectKey, 0)
                                )
                            ), display) } }
                    MainActivity.navigation.back()
                }
            }
            val alert = Alert(
                context,
                alertItem,
                null,
                listOf(alertButtonCancel, alertButtonOK).filterNotNull()
            )

            block.add(alert)
        }

        popup.open()
    }
}
