/*
 * Renders the bulk-order body: a BulkOrdererBlock built from the adapter, view response, orderer
 * and selected value, then a ConfiguratorFooter filled from the same view response. Tapping the
 * footer opens the shopping cart from the current navigation screen. When the view's add-to-cart
 * action is VALIDATE_PROJECT, a server validation must return OK first. The navigation busy value
 * read at tap time is either handed to the cart navigation or released directly on every path that
 * does not navigate.
 */
package com.caltabex.designerapp.ui.sections.articleselection.bulkorder

import com.caltabex.designerapp.network.APIs.Design
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ActionType
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.GetBulkOrdererViewResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ResponseStatus
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ValidateBulkOrdererRequest
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.designerapp.ui.sections.articleselection.configurator.ConfiguratorFooter
import com.caltabex.designerapp.ui.sections.checkout.shoppingcart.ShoppingCart
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.recycler.RowAdapter
import com.caltabex.uiblocks.utils.CoroutinesHelper

internal class BulkOrdererChildren(
    private val adapter: RowAdapter,
    private val view: GetBulkOrdererViewResponse,
    private val orderer: BulkOrderer,
    private val selected: Int
) :
    ((UIBlock) -> Unit) {
    override fun invoke(renderChildren: UIBlock) = renderChildren.let { block ->
        block.UIBlock(BulkOrdererBlock(adapter, view, orderer, selected))
        block.ConfiguratorFooter {
            model = ConfiguratorFooter.Model(
                view.AddToShoppingCart?.Label,
                view.Price,
                view.PriceOriginal,
                view.PriceInfo?.Label,
                deliveryText = view.DeliveryTimeInfo1,
                deliveryDetail = view.DeliveryTimeInfo2,
                disabled = orderer.articleMap.isEmpty()
            )
            doOnTap { state ->
                if (state == UIBlock.TouchType.TAP) {
                    // Read once, before branching, so the same busy value reaches whichever path
                    // ends the tap.
                    val busy = MainActivity.navigation.busy
                    // A null AddToShoppingCart or any action type other than VALIDATE_PROJECT
                    // takes the direct navigation branch.
                    when (view.AddToShoppingCart?.ActionType) {
                        // The order is validated on the server before the shopping cart is opened
                        ActionType.VALIDATE_PROJECT -> {
                            // The validation request is sent inside CoroutinesHelper.io and not
                            // directly in the tap handler.
                            CoroutinesHelper.io {
                                try {
                                val request = ValidateBulkOrdererRequest()
                                val response = Design.apiDesignerValidateBulkOrdererPOST(request)
                                // Only an OK status opens the cart, passing the busy value in a
                                // ReleaseBusyAction; any other status releases it and no
                                // navigation happens.
                                if (response.S == ResponseStatus.OK) {
                                    ShoppingCart.navigateFrom(
                                        MainActivity.navigation.current,
                                        ReleaseBusyAction(busy)
                                    )
                                } else {
                                    MainActivity.navigation.releaseBusy(busy)
                                }
                                } catch (e: Throwable) {
                                    // Released before rethrowing, so a failing request still
                                    // returns the busy value before the error propagates.
                                    MainActivity.navigation.releaseBusy(busy)
                                    throw e
                                }
                            }
                        }
                        else -> {
                            ShoppingCart.navigateFrom(MainActivity.navigation.current) {
                                MainActivity.navigation.releaseBusy(busy)
                            }
                        }
                    }
                }
            }
        }
        // Makes the let block evaluate to Unit, so invoke matches the (UIBlock) -> Unit type.
        Unit
    }
}
