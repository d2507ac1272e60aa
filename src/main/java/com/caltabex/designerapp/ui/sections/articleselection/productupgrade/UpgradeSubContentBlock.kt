/*
 * Builds the view for one upgrade option: a styled container with the sub-content block, followed
 * by a column of buttons taken from item.header. Only BUTTON entries are rendered. A "close"
 * column becomes an UpgradeHeaderBlock and a "submit" column becomes a tappable article block.
 * Tapping submit with ADD_UPGRADE posts an add-upgrade request on an IO coroutine, then follows
 * the server's NextActionType. That either resets navigation to the categories and opens the
 * shopping cart, or loads the upgrade configurator view and hands off to
 * ConfiguratorUpgradeController. Every other type, column name or action renders or does nothing.
 */
package com.caltabex.designerapp.ui.sections.articleselection.productupgrade

import android.content.Context
import com.caltabex.designerapp.Domain
import com.caltabex.designerapp.controllers.ConfiguratorUpgradeController
import com.caltabex.designerapp.network.APIs.Design
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ActionType
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.AddUpgradeRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.CheckoutGroupContent
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.CheckoutGroupContentType
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.GetUpgradeConfiguratorViewRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ResponseStatus
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.designerapp.ui.sections.articleselection.categories.Categories
import com.caltabex.designerapp.ui.sections.checkout.shoppingcart.ShoppingCart
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.utils.CoroutinesHelper
import timber.log.Timber

/**
 * Implements the function type (UIBlock) -> Unit, so an instance can be passed directly to
 * container.UIBlock(...) as a builder. The context is cast to MainActivity on the shopping-cart
 * path, so it must be a MainActivity there.
 */
internal class UpgradeSubContentBlock (
    val item: UpgradeItem,
    private val subContent: CheckoutGroupContent,
    private val context: Context
) : (UIBlock) -> Unit {

    override fun invoke(container: UIBlock) {
        // The container style is applied before any children are added.
        container.style(UpgradeContainerStyle)

        // The sub-content block is added before the button column, so it comes first among the
        // container's children.
        container.UIBlock(SubContentBlock(item, subContent))
        container.UIBlock {
            style(ColumnLayoutStyle)
            renderChildren {
                // A null header list renders an empty column. Buttons are created in the order the
                // header list holds them.
                item.header?.forEach { subItem ->
                    when(subItem.Type) {
                        CheckoutGroupContentType.BUTTON -> {
                            // Column names are matched exactly. Any other name, including a
                            // different letter case, adds no block for that entry.
                            when (subItem.ColumnName) {
                                "close" -> this.UIBlock(UpgradeHeaderBlock(subItem, item, context))
                                "submit" -> this.UIBlock {
                                    render(UpgradeArticleBlock(item))
                                    // Only a TAP touch runs the action. Other touch types are
                                    // ignored.
                                    doOnTap { touch ->
                                        if (touch == UIBlock.TouchType.TAP) {
                                            when (subItem.ActionType) {
                                                ActionType.ADD_UPGRADE -> {
                                                    // The network calls run on an IO coroutine, off the
                                                    // UI thread.
                                                    CoroutinesHelper.io {
                                                        // Only projectKey and articleId are filled in. The
                                                        // log below reports articleId as the upgrade id.
                                                        val serviceData = AddUpgradeRequest(null, null, null,
                                                            null,
                                                            null, null, null, null,
                                                            null,
                                                            item.projectKey, null,
                                                            null, null, item.articleId)
                                                        val response = Design.apiDesignerAddUpgradePOST(
                                                            serviceData
                                                        )

                                                        // Any status other than OK ends the coroutine
                                                        // silently, with no navigation and no message.
                                                        if (response.S != ResponseStatus.OK) return@io

                                                        when (response.NextActionType) {
                                                            // The server's NextActionType chooses the follow-up.
                                                            // Types other than the two handled here leave the
                                                            // upgrade added with no navigation.
                                                            ActionType.SHOPPING_CART -> {
                                                                // back to the categories, then on to the shopping cart
                                                                Timber.d("Upgrade >> ADD UPGRADE: projectKey {${item.projectKey}}. upgradeId {${item.articleId}}")
                                                                (context as MainActivity)
                                                                    .model.savePersistentData()
                                                                // The persistent data is saved before the navigation
                                                                // stack is cleared.
                                                                CoroutinesHelper.io {
                                                                    // The order matters. The stack is emptied first,
                                                                    // then a Categories screen is constructed, and then
                                                                    // the cart opens from whatever
                                                                    // MainActivity.navigation.current is after those two
                                                                    // steps.
                                                                    Domain.Routes.emptyStack()
                                                                    Categories(
                                                                        context,
                                                                        Categories.Model()
                                                                    )
                                                                    ShoppingCart
                                                                        .navigateFrom(MainActivity.navigation.current)
                                                                }
                                                            }
                                                            ActionType.GET_UPGRADE_CONFIGURATOR -> {
                                                                // the upgrade needs the configurator first
                                                                Timber.d("Upgrade >> ADD UPGRADE WITH CONFIG: projectKey {${item.projectKey}}, articleId {${item.articleId}}, ConfiguratorId {${response.ConfiguratorId}}")
                                                                // Sends the same articleId and projectKey as the add
                                                                // request, in different constructor positions.
                                                                val contentResponse = Design.apiDesignerGetUpgradeConfiguratorViewPOST(
                                                                    GetUpgradeConfiguratorViewRequest(
                                                                        null, null, null, null, null,
                                                                        item.articleId, null, null,
                                                                        null, null, null, null,
                                                                        null, null, null, null,
                                                                        null,
                                                                        item.projectKey
                                                                    )
                                                                )
                                                                // If the view request is not OK, the flow stops here
                                                                // without opening the configurator.
                                                                if(contentResponse.S == ResponseStatus.OK){
                                                                    CoroutinesHelper.io {
                                                                        // Navigation is marked busy while staticQuery runs,
                                                                        // and the token is released right after the query
                                                                        // returns.
                                                                        val token = MainActivity.navigation.busy
                                                                        // The configuratorId comes from the add-upgrade
                                                                        // response, not from the view response. The query
                                                                        // starts with no image set and an empty settings
                                                                        // list.
                                                                        val model = ConfiguratorUpgradeController.Params(imageSet = null,
                                                                            configuratorId = response.ConfiguratorId, articleId = item.articleId, settings = emptyList())
                                                                        val resp = ConfiguratorUpgradeController.staticQuery(model)
                                                                        MainActivity.navigation.releaseBusy(token)
                                                                        // Continues on any status except ERROR, which is
                                                                        // looser than the OK checks used for the two earlier
                                                                        // calls.
                                                                        if (resp.S != ResponseStatus.ERROR) {
                                                                            // Passes the same model that was queried, its
                                                                            // response and an empty set, so the controller
                                                                            // decides the next screen.
                                                                            ConfiguratorUpgradeController.nextStep(
                                                                                context,
                                                                                model,
                                                                                resp,
                                                                                setOf()
                                                                            )
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                            else -> {}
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
                        else -> {}
                    }
                }
            }

        }
    }
}
