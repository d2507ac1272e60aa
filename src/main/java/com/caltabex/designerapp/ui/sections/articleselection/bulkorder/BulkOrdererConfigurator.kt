/*
 * Builds and drives the bulk-order configuration screen. It fetches a bulk-orderer article
 * selection from the Design API and keeps both the request inputs and the UI state in an immutable
 * Model. From that Model it renders article configurator cards, setting groups, a sliding-scale
 * price display and an image grid, laid out as two side-by-side panes switched by tabs. Changes
 * are made by assigning a copied Model; the render block reads it, updates the pushed route and
 * fills the subviews from viewData. getViewData builds its request from Model fields.
 * removeSelectedImages either filters the local image list (edit mode) or calls the remove
 * endpoint and refetches.
 */
package com.caltabex.designerapp.ui.sections.articleselection.bulkorder

import android.content.Context
import android.view.MotionEvent
import androidx.core.view.doOnLayout
import com.facebook.yoga.YogaEdge
import com.facebook.yoga.YogaPositionType
import com.caltabex.designerapp.Domain
import com.caltabex.designerapp.R
import com.caltabex.designerapp.network.APIs.Design
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ArticleProcessingType
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ConfiguratorSetting
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.GetBulkOrdererArticleSelectionRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.GetBulkOrdererArticleSelectionResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.RemoveBulkOrdererImagesRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ResponseStatus
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.designerapp.ui.blocks.ContinueFooter
import com.caltabex.designerapp.ui.blocks.NavigationHeader
import com.caltabex.designerapp.ui.blocks.SectionWithHeader
import com.caltabex.designerapp.ui.blocks.atomic.HorizontalScrollBlock
import com.caltabex.designerapp.ui.blocks.atomic.VerticalScrollBlock
import com.caltabex.designerapp.ui.blocks.popup.Popup
import com.caltabex.designerapp.ui.sections.articleselection.configurator.ConfiguratorSettings
import com.caltabex.designerapp.ui.support.ViewDataModel
import com.caltabex.uiblocks.Global
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIBlockProperty
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.TextBlock
import com.caltabex.uiblocks.components.Vector
import com.caltabex.uiblocks.dp
import com.caltabex.uiblocks.px
import com.caltabex.uiblocks.recycler.PadRow
import com.caltabex.uiblocks.recycler.RecyclerBlock
import com.caltabex.uiblocks.recycler.RowAdapter
import com.caltabex.uiblocks.recycler.RowController
import com.caltabex.uiblocks.utils.CoroutinesHelper
import com.caltabex.uiblocks.utils.calculateColumns
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import kotlin.math.floor
import kotlin.math.max
import kotlin.time.Duration.Companion.milliseconds

/**
 * Acts as both a header section and a ViewDataModel, so its model carries the API response as
 * viewData alongside the screen's own state.
 */
class BulkOrdererConfigurator(context: Context, initialModel: Model) : SectionWithHeader(context), ViewDataModel<GetBulkOrdererArticleSelectionResponse, BulkOrdererConfigurator.Model> {

    /**
     * categoryId, settings, flagInitial, editMode and imageList feed the fetch request; selection
     * holds the ids of images currently picked in the grid; expandedGroup is the index of the open
     * settings group.
     */
    data class Model(
            override val viewData: GetBulkOrdererArticleSelectionResponse? = null,
            val categoryId: String? = null,
            val imageList: Set<String>? = null,
            val settings: List<ConfiguratorSetting> = listOf(),
            val selectedTab: Tabs = Tabs.Articles,
            val selection: Set<String> = setOf(),
            val flagInitial: Boolean? = null,
            val editMode: Boolean = false,
            val editModeQueryDone: Boolean = false,
            val expandedGroup: Int? = null
    ) : ViewDataModel.Model<GetBulkOrdererArticleSelectionResponse, Model> {
        override fun copyWithViewData(viewData: GetBulkOrdererArticleSelectionResponse?) = copy(viewData = viewData)
    }

    enum class Tabs {
        Articles,
        Images
    }

    /**
     * Set while a fetch is running and cleared on the normal return path just before the response
     * is handed back.
     */
    var isGettingViewData = false
    //region View Data

    override suspend fun getViewData(): GetBulkOrdererArticleSelectionResponse? {
        isGettingViewData = true

        // The busy token is released on both paths: in the catch block before rethrowing, and
        // after a successful call.
        val busy = MainActivity.navigation.busy
        val response = try { Design.apiDesignerGetBulkOrdererArticleSelectionPOST(GetBulkOrdererArticleSelectionRequest(
                null,
                null,
                1,
                null,
                null,
                model.flagInitial,
                null,
                null,
                null,
                null,
                if (model.editMode) ArticleProcessingType.CHANGE else null,
                null,
                model.categoryId,
                1,
                null,
                model.settings.toTypedArray(),
                if (model.editMode) model.imageList?.toTypedArray() else null
        )) } catch (e: Throwable) {
            MainActivity.navigation.releaseBusy(busy)
            throw e
        }

        // Marked after any response, whether or not editMode is on.
        model = model.copy(editModeQueryDone = true)
        MainActivity.navigation.releaseBusy(busy)

        isGettingViewData = false
        return response
    }

    /**
     * One-shot callback that the render block invokes once viewData is present and then clears, so
     * each registration fires at most once.
     */
    protected var onReadyCallback: (() -> Unit)? = null

    override fun onReady(callback: () -> Unit) {
        this.onReadyCallback = callback
    }

    //endregion

    var removeConfirmation: Popup? = null

    /**
     * Starts from initialModel; every update in this class replaces the whole value via copy
     * rather than mutating fields.
     */
    override var model: Model by UIBlockProperty(initialModel)

    //region Subviews

    private val tabsBlock = UIBlock(context)

    private val tabArticles = TextBlock(context)
    private val tabImages = TextBlock(context)

    private val tabArticlesIcon = Vector(context)
    private val tabImagesIcon = Vector(context)

    val footer = ContinueFooter(context)

    private val scrollConfigurator = VerticalScrollBlock(context)

    /**
     * Holds the image rows shown by scrollImages; render replaces its items each time viewData
     * carries images.
     */
    val adapter = RowAdapter(context)
    private val scrollImages = RecyclerBlock<RowController>(context, adapter)

    private val groupsBlock = ConfiguratorSettings(context)
    private val articlesScrollWrapper = UIBlock(context)
    val articlesScroll = HorizontalScrollBlock(context)
    /**
     * Changes in the price display trigger a fresh fetch of the view data.
     */
    private val slidingScale = SlidingScalePricesDisplay(context) { updateViewData() }

    //endregion

    init {
        // Shared by every render pass so the horizontal article scroller is offset only on the
        // first card render, not on re-renders.
        var initialScroll = true
        // The route is pushed with the initial model here and overwritten with the current model
        // on each render.
        routeId = Domain.Routes.push(Domain.Routes.Targets.BULK_ORDER_CONFIGURATOR, initialModel)
        // A fetch starts only when no response was handed in with the initial model.
        if (initialModel.viewData == null) {
            updateViewData()
        }
        // Card width fills the screen across as many 168 dp slots as fit. Example: width 360 dp
        // gives floor(360/168)=2 slots, (360-24)/2-8 = 160 dp per card.
        val articleWidth = floor((Global.width.dp - 24.0f) / floor(Global.width.dp / 168.0f) - 8.0f)
        // Example: with a 160 dp card this is 32 + 120 = 152 dp.
        val articleMinHeight = 16.0f * 2 + 0.75f * articleWidth
        val articleNameHeight = 32.0f

        mount {
            style(FlexStyle)

            scrollConfigurator.setContentPadding(YogaEdge.VERTICAL, 16.0f.px)
            // Any touch on the footer clears the image selection, but only a TAP starts the
            // assign-and-navigate flow, run on the IO dispatcher with the busy token.
            footer.doOnTap {
                resetNavHeader()
                if (it == UIBlock.TouchType.TAP) MainActivity.navigation.busy.let { busy ->
                    CoroutinesHelper.io { AssignImagesAndNavigate(this@BulkOrdererConfigurator, context, busy)() }
                }
            }
            // Side gutter: 16 dp plus the wider of the two safe-area insets.
            val minWidth = 16.0f.px + max(Global.SafeArea.left, Global.SafeArea.right)
            articlesScrollWrapper.style(ArticleMinHeightStyle(articleMinHeight))

            val tabsContent = UIBlock(context)
            tabsContent.style(tabsContentStyle())

            // The configurator pane is pinned absolutely to the left half of tabsContent (left 0%,
            // right 50%); the images pane is added next to it.
            tabsContent.add(UIBlock(context).apply {
                style.apply {
                    positionType = YogaPositionType.ABSOLUTE
                    setPosition(YogaEdge.VERTICAL, 0.0f)
                    setPositionPercent(YogaEdge.LEFT, 0.0f)
                    setPositionPercent(YogaEdge.RIGHT, 50.0f)
                }
                add(scrollConfigurator)
            })
            tabsContent.add(UIBlock(context).apply {
                style(TabsContentStyle(this))
                add(scrollImages)
            })
            tabsBlock.style(tabsBlockStyle())
            tabsBlock.add(UIBlock(context).apply {
                style(tabArticlesButtonStyle())
                // Switching to Articles scrolls tabsContent back to offset 0 and clears any image
                // selection.
                doOnTap {
                    tabsContent.animate {
                        model = model.copy(selectedTab = Tabs.Articles)
                        canBounce = false
                        scrollLeft = 0
                    }
                    resetNavHeader()
                }
                add(tabArticlesIcon.apply {
                    style(tabArticlesIconStyle())
                    size = 24.0f
                    center = true
                    shape = R.drawable.edit
                    color = UIConstants.Colors.foreground.BLACK
                })
                add(tabArticles.apply {
                    size = 14.0f
                    lineHeight = 18.0f
                    color = UIConstants.Colors.foreground.BLACK
                    style.flex = 1.0f
                })
            })

            tabsBlock.add(UIBlock(context).apply {
                style(tabImagesButtonStyle())
                // Switching to Images scrolls tabsContent by half its laid-out width, bringing the
                // right-hand pane into view.
                doOnTap {
                    tabsContent.animate {
                        model = model.copy(selectedTab = Tabs.Images)
                        canBounce = false
                        scrollLeft = (tabsContent.style.layoutWidth / 2).toInt()
                    }
                    resetNavHeader()
                }
                add(tabImagesIcon.apply {
                    style(tabImagesIconStyle())
                    size = 24.0f
                    center = true
                    shape = R.drawable.add_image
                    color = UIConstants.Colors.foreground.BLACK
                })
                add(tabImages.apply {
                    size = 14.0f
                    lineHeight = 18.0f
                    color = UIConstants.Colors.foreground.BLACK
                    style.flex = 1.0f
                })
            })

            // When the screen opens already on the Images tab, the content is shifted by half its
            // width after the first layout, with no animation.
            if (model.selectedTab == Tabs.Images) {
                tabsContent.layout.doOnLayout {
                    tabsContent.layout.translationX = -tabsContent.style.layoutWidth / 2
                }
            }

            content.add(tabsContent)
            content.add(tabsBlock)
            content.add(footer)

            scrollConfigurator.add(articlesScrollWrapper)
            scrollConfigurator.add(UIBlock(context).apply {
                style(groupsBlockStyle(minWidth))
                add(groupsBlock)
            })
            scrollConfigurator.add(slidingScale)

            articlesScrollWrapper.add(articlesScroll)

            // While the horizontal article row is touched or dragged, the vertical parent is told
            // not to intercept, so sideways swipes stay in the row; the block is lifted on
            // ACTION_UP. The event is forwarded to the view and always reported as consumed.
            articlesScroll.scrollView.setOnTouchListener { v, e ->
                println(e?.action)
                when (e?.action) {
                    MotionEvent.ACTION_MOVE, MotionEvent.ACTION_DOWN -> scrollConfigurator.scrollView.requestDisallowInterceptTouchEvent(true)
                    MotionEvent.ACTION_UP -> scrollConfigurator.scrollView.requestDisallowInterceptTouchEvent(false)
                }
                v?.onTouchEvent(e)
                true
            }

            tabsBlock.style {
                apply(tabsBlockSelectedStyle())
            }

            navHeader.render(navHeaderRender())
            // Edits in the settings groups are handled by SettingsUpdater with this section as
            // target.
            groupsBlock.onUpdate(SettingsUpdater(this@BulkOrdererConfigurator))

            // Storing the expanded index in the model lets render reapply it through
            // groupsBlock.expandedGroup.
            groupsBlock.onExpand {
                model = model.copy(expandedGroup = it)
            }
            //region Navigation

            val backHandler = Ref.ObjectRef<() -> Unit>()
            // The handler refers to itself through the ref so that, after closing the open nav
            // header, it can register again for the next back press.
            backHandler.element = BackAction(this@BulkOrdererConfigurator, backHandler)
            // Registers the back handler held in the ref; BackAction receives the same ref so it
            // can refer to itself.
            MainActivity.navigation.captureBack(BackHandlerDelegate(backHandler))
            //endregion

        }
        render {
            // Keeps the route stack entry in step with the latest model on every render.
            routeId?.let { routeId ->
                Domain.Routes.update(routeId, model)
            }
            model.viewData?.let { viewData ->
                val minWidth = Global.SafeArea.horizontal + 16.0f.px

                (navHeader as NavigationHeader).text = viewData.PageTitle ?: ""
                tabArticles.text = viewData.LabelChooseArticle ?: ""
                tabImages.text = viewData.LabelChooseImages ?: ""
                viewData.ApplyButton?.let { button ->
                    button.Label?.let { label ->
                        footer.text = label
                    }
                }

                // Continue stays disabled until the response includes an Images collection, even
                // an empty one.
                footer.disabled = viewData.Images == null

                // With fewer than 2 article configurators the article scroller and the tabs are hidden
                viewData.ConfiguratorList?.let { list ->
                    if (list.size < 2) {
                        articlesScrollWrapper.style(CollapsedArticleStyle)
                        tabsBlock.style(CollapsedArticleLimitStyle)
                    } else {
                        // Show the apply action as the header's blue button
                        navHeader.blueButton = Pair(viewData.ApplyButton?.Label ?: "") {
                            FooterTapAction(this@BulkOrdererConfigurator)()
                        }
                        tabsBlock.style(tabsBlockWideStyle())
                        footer.style(FooterStyle)
                        articlesScrollWrapper.style(ArticleMinHeightStyle(articleMinHeight))
                        articlesScroll.apply {
                            // A leading spacer of the gutter width; a matching trailing spacer is
                            // added after the cards.
                            addIndexed(UIBlock(context)).style.setMinWidth(minWidth)
                            // Start position of the first card relative to centring it on screen.
                            // Example: gutter 16 dp, screen 360 dp, card 160 dp gives 16 -
                            // (360-160)/2 = -84.
                            var pos = minWidth.dp - (Global.width.dp - articleWidth) / 2
                            list.forEach { item ->
                                addIndexed(UIBlock(context)).apply {
                                    renderChildren {
                                        if (initialScroll) {
                                            initialScroll = false
                                            // Scroll to the initial offset once, after layout (the first card's, not pos after the loop)
                                            val offset = pos.px.toInt()
                                            articlesScroll.scrollView.post {
                                                articlesScroll.scrollView.scrollBy(offset, 0)
                                            }
                                        }
                                        ArticleItemChildren(item, this@BulkOrdererConfigurator, Ref.FloatRef().also { it.element = pos }, Ref.BooleanRef(), articleWidth, articleMinHeight, articleNameHeight)(this)
                                    }
                                }
                                // Each card advances the position by its width plus the 8 dp gap,
                                // e.g. -84, 84, 252.
                                pos += articleWidth + 8.0f
                            }
                            addIndexed(UIBlock(context)).style.setMinWidth(minWidth)
                            endIndexing()
                            updateLayout()
                        }

                        viewData.Images?.let { data ->

                            val padding = Global.SafeArea.horizontal * 2
                            // Subtract right and left padding
                            val maxWidth = (Global.width - padding).dp - 16

                            // Yields a Pair whose first value is the column count and whose second
                            // is the card width used for every image row.
                            val calculated = calculateColumns(180.0f, 0.0f, maxWidth, 8f, 2)

                            val columns = calculated.first
                            val cardWidth = calculated.second
                            val rows: MutableList<RowController> = mutableListOf()

                            // Images are split into rows of `columns`. Example: 7 images in 2
                            // columns give rows of 2, 2, 2 and 1.
                            data.toList().chunked(columns).forEach { images ->
                                val row = BulkOrdererImagesRow(context, cardWidth, maxWidth, images, SelectionToggle(this@BulkOrdererConfigurator))
                                rows += row
                            }
                            // The padding row always comes last, so rows.size is the image row
                            // count plus one.
                            rows += PadRow(context, 350.0f)
                            // The old item count decides the refresh: an equal count (e.g. 5 rows
                            // before and after) uses update(), any other count triggers a full
                            // dataSetChanged().
                            val originalSize = adapter.itemCount
                            adapter.items = rows

                            if (rows.size == originalSize) {
                                adapter.update()
                            } else {
                                adapter.dataSetChanged()
                            }
                        }
                    }
                }

                slidingScale.data = viewData.SlidingScalePrices
                // Quantity falls back to 1 when the response omits it.
                slidingScale.quantity = viewData.Quantity ?: 1
                slidingScale.quantityText = viewData.LabelQuantity
                viewData.Configurator?.let { data ->
                    groupsBlock.content = data
                }
                // Reapplied on every render, so the open group survives content replacement.
                groupsBlock.expandedGroup = model.expandedGroup

                // Fires only once viewData exists, then is dropped.
                onReadyCallback?.let {
                    it()
                    onReadyCallback = null
                }
            }

            // The active tab's label and icon are drawn in LINK_GREY and the inactive one in
            // BLACK.
            if (model.selectedTab == Tabs.Articles) {
                tabArticles.color = UIConstants.Colors.foreground.LINK_GREY
                tabArticlesIcon.color = UIConstants.Colors.foreground.LINK_GREY
                tabImages.color = UIConstants.Colors.foreground.BLACK
                tabImagesIcon.color = UIConstants.Colors.foreground.BLACK
            } else {
                tabImages.color = UIConstants.Colors.foreground.LINK_GREY
                tabImagesIcon.color = UIConstants.Colors.foreground.LINK_GREY
                tabArticles.color = UIConstants.Colors.foreground.BLACK
                tabArticlesIcon.color = UIConstants.Colors.foreground.BLACK
            }

            // Child rendering that depends on the current selection is delegated to
            // SelectionBlockRenderer.
            renderChildren(SelectionBlockRenderer(this@BulkOrdererConfigurator, context))
        }
    }

    /**
     * Keeps the header title in sync with the page title, falling back to an empty string before
     * data arrives.
     */
    private fun navHeaderRender(): UIBlock.() -> Unit = { (this as NavigationHeader).text = model.viewData?.PageTitle ?: "" }

    /**
     * Clears the image selection and refreshes the adapter rows so their selection state is
     * redrawn.
     */
    internal fun resetNavHeader() {
        model = model.copy(selection = emptySet())
        adapter.update()
    }

    /**
     * Edit mode works locally on model.imageList and refetches. Otherwise the selected ids are
     * sent to the remove endpoint on the IO dispatcher.
     */
    fun removeSelectedImages() {
        if (model.editMode) {
            // A null imageList stays null; otherwise every selected id is dropped from it.
            model = model.copy(imageList = model.imageList?.filter { !model.selection.contains(it) }?.toSet())
            // Removing the last image leaves nothing to edit, so two screens are popped from
            // navigation.
            if (model.imageList?.isEmpty() == true) {
                MainActivity.navigation.back()
                MainActivity.navigation.back()
            } else {
                model = model.copy(selection = setOf())
                updateViewData()
            }
        } else {
            CoroutinesHelper.io {
                val req = RemoveBulkOrdererImagesRequest(
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        if (model.editMode) {
                            ArticleProcessingType.CHANGE
                        } else {
                            null
                        },
                        null,
                        false,
                        !model.editMode,
                        model.selection.toTypedArray()
                )
                // The request carries the selected ids and passes !model.editMode, which is true
                // on this path.
                val resp = Design.apiDesignerRemoveBulkOrdererImagesPOST(req)
                // OK triggers a refetch; CONFIRMATION_REQUIRED switches to the main dispatcher to
                // show a confirmation built from the response and the original request; any other
                // status is ignored.
                when (resp.S) {
                    ResponseStatus.OK -> {
                        updateViewData()
                    }
                    ResponseStatus.CONFIRMATION_REQUIRED -> {
                        withContext(Dispatchers.Main) {
                            showRemoveConfirmation(resp, req)
                        }
                    }
                    else -> {}
                }
            }
        }
    }

}
