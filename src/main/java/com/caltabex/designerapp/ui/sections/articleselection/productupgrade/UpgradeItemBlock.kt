/*
 * Builds the tap-driven blocks for one upgrade offer: a close button that can send the user to the
 * shopping cart, and a submit button that adds the upgrade through the Design API. After a
 * successful add, the submit button either goes to the cart or opens the upgrade configurator.
 * Both buttons gate their taps on the shared UpgradeItem.enabled flag. The first accepted tap
 * clears that flag, so later taps on either button, or on another item's buttons, fall through
 * until something sets it back. Network calls and navigation run inside CoroutinesHelper.io
 * blocks, not directly in the tap callback.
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
import com.caltabex.designerapp.controllers.ConfiguratorUpgradeController
import com.caltabex.designerapp.network.APIs.Design
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.AddUpgradeRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.CheckoutGroupContentType
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.GetUpgradeConfiguratorViewRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ResponseStatus
import com.caltabex.designerapp.utils.isLandscape

/**
 * Header button for the close column. It shows headerContent as text inside HeaderButtonStyle. On
 * an accepted tap it dims itself, and only when the header's ActionType is SHOPPING_CART does it
 * reset the route stack and open the shopping cart.
 */
internal class UpgradeItemCloseBlock(private val headerContent: CheckoutGroupContent, private val item: UpgradeItem, private val context: Context) : (UIBlock) -> Unit {
    override fun invoke(item: UIBlock) {
        item.render {
            style(HeaderButtonStyle)
            renderChildren {
                TextBlock(this, HeaderTextBlock(headerContent))
            }
        }
        item.doOnTap {
            // Only a plain TAP counts, and only while the shared flag is still true; clearing it
            // here makes later taps on this button or any submit button do nothing.
            if (it == UIBlock.TouchType.TAP && UpgradeItem.enabled) {
                UpgradeItem.enabled = false
                item.style {
                    alpha = 0.5f
                }
                if (headerContent.ActionType == ActionType.SHOPPING_CART) {
                    // The invoke parameter named item shadows the field of the same name, so the
                    // UpgradeItem is reached through the qualified this.
                    Timber.d("Upgrade >> SKIP NO UPGRADE: projectKey {%s}", this@UpgradeItemCloseBlock.item.projectKey)
                    CoroutinesHelper.io {
                        // These are the same three steps as NavigateHome.navigate: the stack is
                        // emptied before Categories is built, and the cart opens from whatever
                        // navigation.current is after that.
                        Domain.Routes.emptyStack()
                        Categories(context, Categories.Model())
                        ShoppingCart.navigateFrom(MainActivity.navigation.current)
                    }
                }
            }
        }
    }

}

/**
 * Lays out one upgrade offer. In landscape only ROW content is shown, through
 * UpgradeItemContentBlock. In portrait the content group is shown along with a column of the
 * header's BUTTON entries. Content of any other type renders no children in either orientation.
 */
class UpgradeItemBlock(val content: CheckoutGroupContent, val item: UpgradeItem, val context: Context) : (UIBlock) -> Unit {
    override fun invoke(block: UIBlock) = with (block) {
        block.style(UpgradeItemHeightStyle)

        block.renderChildren {
            if (isLandscape()) {
                if (content.Type == CheckoutGroupContentType.ROW) {
                    this.UIBlock(UpgradeItemContentBlock(content, item, context))
                }
            } else {
                if (content.Type == CheckoutGroupContentType.ROW) {
                    this.UIBlock(ContentGroupBlock(content, item))
                    this.UIBlock {
                        style(ColumnLayoutStyle)
                        renderChildren {
                            // The lambda parameter content shadows the class property, so from
                            // here on content is one header entry, not the row. A null header
                            // gives an empty column, and buttons whose ColumnName is neither close
                            // nor submit are skipped.
                            item.header?.forEach { content ->
                                if (content.Type == CheckoutGroupContentType.BUTTON) {
                                    when (content.ColumnName) {
                                        "close" ->
                                            this.UIBlock(UpgradeItemCloseBlock(content, item, context))
                                        "submit" ->
                                            this.UIBlock {
                                                render(UpgradeArticleBlock(item))

                                                doOnTap {
                                                    if (it == UIBlock.TouchType.TAP) {
                                                        if (UpgradeItem.enabled) {
                                                            // Disable the button so the upgrade is only submitted once
                                                            UpgradeItem.enabled = false
                                                            style(DimmedStyle)
                                                            // Replacing the tap handler with IgnoreTouch keeps
                                                            // this button inert from now on, even if the shared
                                                            // flag is later set back to true.
                                                            doOnTap(IgnoreTouch)

                                                            // Only ADD_UPGRADE sends a request; for any other
                                                            // ActionType the tap just leaves this button dimmed
                                                            // and inert.
                                                            when (content.ActionType) {
                                                                ActionType.ADD_UPGRADE -> {
                                                                    CoroutinesHelper.io {
                                                                        // Only projectKey and articleId are filled; every
                                                                        // other positional field of the request is null.
                                                                        val req = AddUpgradeRequest(null, null, null, null, null, null, null, null, null, item.projectKey, null, null, null, item.articleId)
                                                                        val res = Design.apiDesignerAddUpgradePOST(req)
                                                                        // On any non-OK status the shared flag is set back to true, so the close
                                                                        // button and the other items respond again; this button stays dimmed.
                                                                        if (res.S != ResponseStatus.OK) {
                                                                            UpgradeItem.enabled = true
                                                                        }
                                                                        if (res.S == ResponseStatus.OK) {
                                                                            // NextActionType picks the follow-up. SHOPPING_CART
                                                                            // saves and goes home, GET_UPGRADE_CONFIGURATOR
                                                                            // opens the configurator, and any other value ends
                                                                            // the coroutine without navigating.
                                                                            when (res.NextActionType) {
                                                                                ActionType.SHOPPING_CART -> {
                                                                                    Timber.d("Upgrade >> ADD UPGRADE: projectKey {${item.projectKey}}. upgradeId {${item.articleId}}")
                                                                                    (context as MainActivity).model.savePersistentData()
                                                                                    CoroutinesHelper.io { NavigateHome(context).navigate() }
                                                                                }
                                                                                // Go to configurator view
                                                                                ActionType.GET_UPGRADE_CONFIGURATOR -> {
                                                                                    Timber.d("Upgrade >> ADD UPGRADE WITH CONFIG: projectKey {${item.projectKey}}, articleId {${item.articleId}}, ConfiguratorId {${res.ConfiguratorId}}")
                                                                                    val configuratorRequest = GetUpgradeConfiguratorViewRequest(null, null, null, null, null, item.articleId, null, null, null, null, null, null, null, null, null, null, null, item.projectKey)
                                                                                    // This response is only checked for an OK status and
                                                                                    // its content is not used here; a non-OK status ends
                                                                                    // the flow without opening the configurator.
                                                                                    val configuratorView = Design.apiDesignerGetUpgradeConfiguratorViewPOST(configuratorRequest)
                                                                                    if (configuratorView.S == ResponseStatus.OK) {
                                                                                        CoroutinesHelper.io {
                                                                                            // The busy value is read before the query and handed
                                                                                            // back to releaseBusy right after it, before
                                                                                            // nextStep runs.
                                                                                            val busy = MainActivity.navigation.busy
                                                                                            // Params carry the ConfiguratorId from the
                                                                                            // add-upgrade response, the article id and an empty
                                                                                            // list. The same params object is passed on to
                                                                                            // nextStep.
                                                                                            val params = ConfiguratorUpgradeController.Params(null, res.ConfiguratorId, item.articleId, listOf())
                                                                                            val configuratorResult = ConfiguratorUpgradeController.staticQuery(params)
                                                                                            MainActivity.navigation.releaseBusy(busy)
                                                                                            // Any status other than ERROR, not only OK, moves on
                                                                                            // to the next configurator step.
                                                                                            if (configuratorResult.S != ResponseStatus.ERROR) {
                                                                                                ConfiguratorUpgradeController.nextStep(context, params, configuratorResult, emptySet())
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                                else -> {
                                                                                    // No changes
                                                                                    return@io
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                                else -> {}
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
