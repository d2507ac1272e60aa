/*
 * Renders a white header button that shows the group content's text in black and reacts to taps.
 * The visuals go into a nested child block styled by HeaderButtonStyle, while the tap handler is
 * attached to the outer block. Only a plain tap on a header whose action type is SHOPPING_CART
 * does anything. Such a tap logs the item's project key and then, in a coroutine, clears the route
 * stack, constructs Categories with a new model, and navigates to the shopping cart from the
 * current navigation entry.
 */
package com.caltabex.designerapp.ui.sections.articleselection.productupgrade

import android.content.Context
import com.caltabex.designerapp.Domain
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ActionType
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.CheckoutGroupContent
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.designerapp.ui.sections.articleselection.categories.Categories
import com.caltabex.designerapp.ui.sections.checkout.shoppingcart.ShoppingCart
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.TextBlock
import com.caltabex.uiblocks.utils.CoroutinesHelper
import timber.log.Timber

class UpgradeHeaderBlock(
    private val headerContent: CheckoutGroupContent,
    private val item: UpgradeItem,
    private val context: Context
) : (UIBlock) -> Unit {
    override fun invoke(block: UIBlock) {
        block.render {
            style(HeaderButtonStyle)
            renderChildren {
                TextBlock(this) {
                    setColor(UIConstants.Colors.background.BLACK)
                    setText(headerContent.Text.toString())
                    style {
                        setHeightPercent(100f)
                        setWidth(singleLineWidth + 8f)
                    }
                }
            }
        }

        block.doOnTap {
            when (it) {
                // A shopping-cart action skips the upgrade and opens the cart
                UIBlock.TouchType.TAP -> if (headerContent.ActionType == ActionType.SHOPPING_CART) {
                    Timber.d("Upgrade >> SKIP NO UPGRADE: projectKey {" + item.projectKey + "}")

                    // The three navigation steps run in this order inside a single coroutine
                    // started by CoroutinesHelper.io.
                    CoroutinesHelper.io {
                        Domain.Routes.emptyStack()
                        Categories(context, Categories.Model())
                        ShoppingCart.navigateFrom(MainActivity.navigation.current)
                    }
                }
                else -> {}
            }
        }
    }
}
