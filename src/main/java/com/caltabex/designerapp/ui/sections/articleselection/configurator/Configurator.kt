/*
 * Runs the product configurator screen. On construction it saves a route for itself and fetches
 * configurator data if the model has none. It then builds either a row of an info panel and a
 * scrolling settings list (landscape tablet) or the scroll alone, with a footer under both. After
 * each render's layout, it copies the fetched data into the info image and text, the settings
 * block, the header title and the footer. Settings changes are saved in the model and trigger a
 * refetch. A footer tap creates an order project on an IO coroutine, then goes to the shopping
 * cart or the designer, or restores the footer. Shared state is the model, the
 * createProjectInProgress flag and a one-shot ready callback.
 */
package com.caltabex.designerapp.ui.sections.articleselection.configurator

import android.content.Context
import androidx.core.view.doOnLayout
import com.facebook.yoga.YogaEdge
import com.facebook.yoga.YogaFlexDirection
import com.caltabex.designerapp.Domain
import com.caltabex.designerapp.controllers.ConfiguratorController
import com.caltabex.designerapp.controllers.DesignerController
import com.caltabex.designerapp.network.APIs.Design
import com.caltabex.designerapp.network.APIs.Order
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ConfiguratorContentTextType
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ConfiguratorDataType
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ConfiguratorSetting
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.CreateOrderProjectRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.GetConfiguratorResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.NextState
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.OrderProjectMetadata
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ResponseStatus
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.UpdateShoppingCartItem
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.UpdateShoppingCartItemRequest
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.designerapp.ui.blocks.NavigationHeader
import com.caltabex.designerapp.ui.blocks.SectionWithHeader
import com.caltabex.designerapp.ui.blocks.atomic.VerticalScrollBlock
import com.caltabex.designerapp.ui.sections.articleselection.categories.Categories
import com.caltabex.designerapp.ui.sections.checkout.shoppingcart.ShoppingCart
import com.caltabex.designerapp.ui.support.ViewDataModel
import com.caltabex.designerapp.utils.Tracker
import com.caltabex.designerapp.utils.isTablet
import com.caltabex.uiblocks.Global
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIBlockProperty
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.ImageBlock
import com.caltabex.uiblocks.components.TextBlock
import com.caltabex.uiblocks.getPx
import com.caltabex.uiblocks.utils.CoroutinesHelper
import com.caltabex.uiblocks.utils.isLandscape
import timber.log.Timber

class Configurator(context: Context, initialModel: Model) : SectionWithHeader(context), ViewDataModel<GetConfiguratorResponse, Configurator.Model> {
    /**
     * categoryId, articleId, imageSet and settings are read at call time by getViewData and
     * createProject; expandedGroup is pushed into groupsBlock on every render.
     */
    data class Model(
            override val viewData: GetConfiguratorResponse? = null,
            val categoryId: String? = null,
            val articleId: String? = null,
            val imageSet: Set<String>? = null,
            val settings: List<ConfiguratorSetting> = emptyList(),
            var expandedGroup: Int? = null
    ) : ViewDataModel.Model<GetConfiguratorResponse, Model> {
        /**
         * Replaces only viewData; the query fields and expandedGroup carry over unchanged.
         */
        override fun copyWithViewData(viewData: GetConfiguratorResponse?) = copy(viewData = viewData)
    }

    override var model by UIBlockProperty(initialModel)
    /**
     * Set by onReady and invoked once, after layout, by the first render that has viewData; it is
     * then cleared.
     */
    internal var onReadyCallback: (() -> Unit)? = null

    internal val footer = ConfiguratorFooter(context)
    private val wrapper = UIBlock(context)
    internal val info = UIBlock(context)
    internal val infoText = TextBlock(context)
    internal val infoImage = ImageBlock(context)
    private val scroll = VerticalScrollBlock(context)
    internal val groupsBlock = ConfiguratorSettings(context)
    /**
     * True only while createProject runs groupsBlock.forceUpdate, so the onUpdate handler skips
     * its refetch during that call.
     */
    private var createProjectInProgress = false

    init {
        //Save route
        routeId = Domain.Routes.push(Domain.Routes.Targets.CONFIGURATOR, model)

        // Only fetches when the initial model carries no data, so a model that already holds a
        // response is shown without a network call.
        if(model.viewData == null) {
            updateViewData()
        }

        this.mount {
            style {
                flex = 1f
                flexDirection = YogaFlexDirection.COLUMN
            }

            val contentPadding = 16f.getPx()
            // The larger safe-area inset is applied to both sides. For example, left 24 and right
            // 0 give 24 plus contentPadding on each side.
            val safeAreaOffset = Math.max(Global.SafeArea.left, Global.SafeArea.right)

            // On a landscape tablet the wrapper carries the padding; otherwise the scroll gets top
            // and horizontal content padding and has no wrapper.
            if(isLandscape() && isTablet()) {
                wrapper.style {
                    flex = 1f
                    marginAll = 16f
                    flexDirection = YogaFlexDirection.ROW
                    widthPercent = 100f
                    heightPercent = 100f
                    paddingVertical = contentPadding
                    paddingHorizontal = safeAreaOffset + contentPadding
                }
            } else {
                scroll.setContentPadding(YogaEdge.TOP, contentPadding)
                scroll.setContentPadding(YogaEdge.HORIZONTAL, safeAreaOffset + contentPadding)
            }


            info.style {
                flex = 1f
                widthPercent = 100f
                backgroundColor = UIConstants.Colors.background.WHITE
            }

            scroll.style {
                flex = 1f
                widthPercent = 100f
                heightPercent = 100f
            }

            //Add settings group block to scroll
            scroll.add(groupsBlock)

            //Add final block to content
            if(isLandscape() && isTablet()) {
                // The info panel is attached only in this branch; in portrait or on phones it is
                // still filled on render but never added to the content.
                info.add(infoImage)
                info.add(infoText)

                wrapper.add(info)
                wrapper.add(scroll)
                content.add(wrapper)
            } else {
                content.add(scroll)
            }
            content.add(footer)
        }

        this.render {
            //Save model state
            routeId?.let { Domain.Routes.update(it, model) }

            // Deferred until layout has run, so the blocks are measured before they are filled.
            layout.doOnLayout {
                model.viewData?.let { data ->
                    data.Data?.let { content ->
                        info.run {
                            // Every entry is visited. Each entry with an image URL overwrites
                            // infoImage, and each non-null text overwrites infoText, so the last
                            // ones found across all entries are what show.
                            for (contentData in content) {

                                contentData.Content?.ImageURL?.let { url ->
                                    infoImage.run {
                                        this.url = url
                                        this.resizeMode = ImageBlock.Resize.START
                                        this.style {
                                            widthPercent = 100f
                                            maxHeightPercent = 50f
                                        }
                                    }
                                }

                                contentData.Content?.Texts?.let { texts ->
                                    for (text in texts) {
                                        text.Text?.let { body ->
                                            infoText.run {
                                                this.style {
                                                    marginVertical = 16f
                                                    paddingHorizontal = 16f
                                                }
                                                this.creole = body
                                                // A high line cap lets long creole bodies show in
                                                // full.
                                                this.maxLines = 1000
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // The settings block receives the whole data list, not only CONFIGURATOR
                        // entries.
                        groupsBlock.content = content
                        groupsBlock.expandedGroup = model.expandedGroup
                        Timber.d("Configurator >> Expanded group = ${groupsBlock.expandedGroup}")

                        // Only CONFIGURATOR entries set the title and footer; if several exist,
                        // the last one wins.
                        for (contentData in content) {
                            if (contentData.Type == ConfiguratorDataType.CONFIGURATOR) {
                                contentData.Text?.let { configuratorTitle ->
                                    (navHeader as NavigationHeader).text = configuratorTitle
                                }

                                //Setup footer
                                footer.model = footer.model.copy(
                                        actionButtonText = contentData.ForwardLabel,
                                        priceText = contentData.Price,
                                        priceOriginal = contentData.PriceOriginal,
                                        priceInfoText = contentData.PriceInfoText,
                                        validTo = contentData.ValidTo,
                                        warningText = contentData.Warning,
                                        disabled = contentData.Warning != null
                                )

                                // Runs after the footer reset above, so the delivery text survives
                                // only if this entry's texts supply one; otherwise it is whatever
                                // the footer model held before.
                                contentData.Content?.Texts?.forEach { item ->
                                    when (item.Type) {
                                        // A text without a type counts as DEFAULT. DEFAULT and
                                        // DISCONTINUATION texts are not shown in the footer, and
                                        // later texts of the same type overwrite earlier ones.
                                        null, ConfiguratorContentTextType.DEFAULT -> { }
                                        ConfiguratorContentTextType.DELIVERY -> {
                                            footer.model = footer.model.copy(deliveryText = item.Text)
                                        }
                                        ConfiguratorContentTextType.DISCONTINUATION -> { }
                                    }
                                }
                            }
                        }
                    }
                    // Runs whenever viewData is non-null, even if its Data is null. Clearing it
                    // afterwards makes later renders skip it.
                    onReadyCallback?.let { callback ->
                        callback.invoke()
                        onReadyCallback = null
                    }
                }
            }
        }

        // Only a plain TAP starts creation; the loading indicator shows and the footer is disabled
        // before the coroutine starts.
        footer.doOnTap { type ->
            if(type == UIBlock.TouchType.TAP){
                loadingIndicator.show()
                footer.model = footer.model.copy(disabled = true)
                createProject()
            }
        }

        // New settings go into the model first, so the refetch queries with them.
        groupsBlock.onUpdate { settings ->
            model = model.copy(settings = settings)

            // updateViewData triggers a groupsBlock.content update
            // when a project is being created, this should be avoided
            if (!createProjectInProgress) {
                updateViewData()
            }
        }

        // The expanded group is saved to the route without a refetch, so it is restored when the
        // route's model is reused.
        groupsBlock.onExpand { expanded ->
            model = model.copy(expandedGroup = expanded)
            //Save model state
            routeId?.let { Domain.Routes.update(it, model) }
        }

        //Make scroll swipe to refresh
        scroll.doOnSwipeToRefresh {
            // A pull refetches with the current model, including any changed settings.
            updateViewData()
        }
    }

    /**
     * The parameters are read from the model when the call runs, not when the view was built.
     */
    override suspend fun getViewData(): GetConfiguratorResponse? {
        return ConfiguratorController.staticQuery(
                ConfiguratorController.Params(model.imageSet, model.categoryId, model.articleId, model.settings)
        )
    }

    /**
     * Overwrites any callback that has not fired yet.
     */
    override fun onReady(callback: () -> Unit) {
        onReadyCallback = callback
    }

    private fun createProject() {
        CoroutinesHelper.io {
            // The busy key is released at the end of the coroutine, after any routing.
            val releaseKey = MainActivity.navigation.busy

            createProjectInProgress = true
            // The flag brackets forceUpdate. Any onUpdate that runs during that call stores
            // settings without calling updateViewData.
            groupsBlock.forceUpdate()
            createProjectInProgress = false

            // Built from the model after forceUpdate. projectKey stays unset until a response key
            // arrives; the trailing argument is passed as null.
            val projectData = Domain.ProjectData(
                    categoryId = model.categoryId,
                    articleId = model.articleId,
                    imageSet = model.imageSet,
                    settings = model.settings.toTypedArray(),
                    null
            )

            // Image ids ordered by their sort index
            val imageIds = projectData.imageSet?.run {
                // Ids missing from Domain.Image.link are dropped. For example, {a, b, c} with a at
                // sortIndex 2, b unlinked and c at 1 gives [c, a]. A null imageSet yields null.
                mapNotNull {
                    it to (Domain.Image.link[it] ?: return@mapNotNull null)
                }.sortedBy {
                    it.second.sortIndex
                }.map {
                    it.first
                }.toTypedArray<String?>()
            }

            val response = Design.apiOrderProjectsCreatePOST(CreateOrderProjectRequest(
                    Metadata = OrderProjectMetadata(
                            ArticleId = projectData.articleId,
                            ConfiguratorSettings = projectData.settings
                    ),
                    GalleryImageIds = imageIds,
                    ClientId = Tracker.getClientAccountId()
            ))

            // An ERROR status releases the busy key here, and the code still goes on to read Key
            // and NextState.
            if (response.S == ResponseStatus.ERROR) {
                MainActivity.navigation.releaseBusy(releaseKey)
            }

            // With a key, the project data is registered in Domain.ProjectData.map under that key;
            // without one it is neither keyed nor registered.
            response.Key?.let {
                projectData.projectKey = it
                Domain.ProjectData.map[it] = projectData
            }

            // The server's NextState picks the route: the shopping cart, the designer after a
            // CREATION tracking event, or back to the editable screen.
            when (response.NextState) {
                NextState.SHOPPING_CART -> gotoShoppingCart(projectData)
                NextState.DESIGNER -> {
                    Tracker.sendTracking(Tracker.Type.CREATION)
                    DesignerController.nextStep(context, projectData)
                }
                else -> {
                    // UI changes are posted to the layout's thread because this runs on the IO
                    // coroutine. The footer is re-enabled only when there is no warning text, as
                    // on render.
                    layout.post {
                        loadingIndicator.hide()
                        footer.model = footer.model.copy(disabled = footer.model.warningText != null)
                    }
                }
            }

            // Reached after every branch, including the suspended shopping-cart call.
            MainActivity.navigation.releaseBusy(releaseKey)
        }
    }

    /**
     * Adds the new project to the cart with quantity 1, using projectKey, which is set only when
     * the create response had a key.
     */
    private suspend fun gotoShoppingCart(projectData: Domain.ProjectData) {
        val result = Order.apiShoppingCartUpdateItemPOST(UpdateShoppingCartItemRequest(
                Items = arrayOf(
                        UpdateShoppingCartItem(
                                ProjectKey = projectData.projectKey,
                                Quantity = 1
                        )
                )
        ))

        // On OK the route stack is emptied, a Categories section is constructed without keeping
        // the result, and the cart opens from the current navigation entry. Any other status
        // restores the loader and footer as after a failed create.
        if (result.S == com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.ResponseStatus.OK) {
            Domain.Routes.emptyStack()
            Categories(context, Categories.Model())
            ShoppingCart.navigateFrom(MainActivity.navigation.current)
        } else layout.post { loadingIndicator.hide(); footer.model = footer.model.copy(disabled = footer.model.warningText != null) }
    }
}
