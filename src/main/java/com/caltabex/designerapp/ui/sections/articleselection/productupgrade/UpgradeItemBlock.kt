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

internal class UpgradeItemBlock(private val headerContent: CheckoutGroupContent, private val item: UpgradeItem, private val context: Context) : (UIBlock) -> Unit {
    override fun invoke(item: UIBlock) {
        item.render {
            style(UIConstants.Style.HEADER)
            renderChildren {
                TextBlock(this, headerTextBlock(headerContent))
            }
        }
        item.doOnTap {
            // `UpgradeItem.enabled` is shared, so the first tap on any such block disables every
            // block. Later taps do nothing.
            if (it == UIBlock.TouchType.TAP && UpgradeItem.enabled) {
                UpgradeItem.enabled = false
                item.style {
                    alpha = 0.5f
                }
                // Other action types only disable and dim the block. They do not navigate.
                if (headerContent.actionType == ActionType.SHOPPING_CART) {
                    Timber.d("Upgrade >> SKIP NO UPGRADE: projectKey {%s}", this@UpgradeItemBlock.item.projectKey)
                    // Runs on an IO coroutine, so navigation happens after the tap handler
                    // returns.
                    CoroutinesHelper.io {
                        // The stack is emptied first, so Categories becomes the base and the cart
                        // opens on top of it.
                        Domain.Routes.emptyStack()
                        Categories(context, Categories.Model())
                        ShoppingCart.navigateFrom(MainActivity.navigation.current)
                    }
                }
            }
        }
    }

}
