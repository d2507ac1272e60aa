/*
 * Shows one level of a category tree: it loads the contents for a category id and search key
 * through CategoriesInteractor, then renders a scrollable list, an optional tutorials overlay and
 * the main menu bar. The init block registers the route, the header setup, rendering and return
 * handling, then starts the first load; query() fills the model and the render callback draws it.
 * Taps on children are sent by type to the cart, the configurator, the bulk orderer or another
 * category screen. The scroll offset travels in the model so that returning from a pushed screen
 * restores it, while other renders scroll to the promotion block. Companion flags, shared by every
 * instance, gate a one-time cart load and the app review prompt.
 */
package com.caltabex.designerapp.ui.sections.articleselection.categories

import android.content.Context
import android.widget.Toast
import androidx.core.view.doOnPreDraw
import com.google.android.play.core.review.ReviewManagerFactory
import com.caltabex.designerapp.Domain
import com.caltabex.designerapp.clean.interactors.categories.CategoriesInteractor
import com.caltabex.designerapp.clean.models.categories.CategoriesFiltersEntity
import com.caltabex.designerapp.controllers.BulkOrdererController
import com.caltabex.designerapp.controllers.ConfiguratorController
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.CategoryChild
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.CategoryChildType
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.GetCategoriesResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ResponseStatus
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.designerapp.ui.blocks.MainMenuNavBar
import com.caltabex.designerapp.ui.blocks.NavigationHeader
import com.caltabex.designerapp.ui.blocks.atomic.VerticalScrollBlock
import com.caltabex.designerapp.ui.sections.articleselection.tutorials.Tutorial
import com.caltabex.designerapp.ui.sections.articleselection.tutorials.Tutorials
import com.caltabex.designerapp.ui.sections.checkout.shoppingcart.ShoppingCart
import com.caltabex.designerapp.ui.support.SectionQueryModel
import com.caltabex.localization.Localization
import com.caltabex.persistence.PersistenceKey
import com.caltabex.persistence.persistent
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.utils.CoroutinesHelper
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref
import timber.log.Timber

class Categories(context: Context, initialModel: Model) : SectionQueryModel<Categories.Model>(context, initialModel) {

    /**
     * Screen state: categoryId and searchKey are the filters sent to the interactor, viewData is
     * the loaded response, language is compared with Localization.language in checkInitialQuery to
     * decide on a reload, and lastScrollPosition is the offset restored after returning.
     */
    data class Model(val categoryId: String? = null,
                     val searchKey: String? = null,
                     val language: String? = null,
                     val viewData: GetCategoriesResponse? = null,
                     val lastScrollPosition: Int? = null)

    /**
     * Holds a navigation busy token while it polls every 100 ms for the language list, then
     * releases it and fetches. A model without viewData marks the next render to scroll to the
     * promotion. The current scroll offset is copied into the result so that a later return can
     * restore it.
     */
    override suspend fun query(): Model {
        val busy = MainActivity.navigation.busy
        // wait until the available languages are loaded
        while (Localization.availableLanguages == null) {
            delay(100)
        }
        MainActivity.navigation.releaseBusy(busy)
        if (model.viewData == null) {
            tryToScrollToPromotion = true
        }
        return CategoriesInteractor.getCategoriesModel(CategoriesFiltersEntity(model.categoryId, model.searchKey)).copy(lastScrollPosition = currentScrollPosition)
    }

    init {
        // The route id is kept so that each render can store the latest model under it.
        routeId = Domain.Routes.push(Domain.Routes.Targets.CATEGORIES, initialModel)

        mount {
            (navHeader as NavigationHeader).apply {
                // Back is offered only inside a subcategory; a null or empty categoryId means the
                // root, which has no back button.
                allowBack = (!model.categoryId.isNullOrEmpty())
                allowMenu = true
                allowNotifications = true
            }
        }

        render {
            routeId?.let { Domain.Routes.update(it, model) }
            // A zero width means the layout has not been measured yet, so rendering that depends
            // on text waits for layout first.
            if (layout.width == 0)
                asThisContainsTextWaitForLayout {
                    renderContent()
                }
            else
                renderContent()
        }

        // On return to this screen the flag makes renders restore lastScrollPosition instead of
        // jumping to the promotion, and the data is reloaded.
        doBeforeReturn {
            restoreScrollPosition = true
            queryAsync()
        }
        checkRateApp()
        checkInitialQuery()
    }

    /**
     * These initializers run after the init block, in declaration order, so they replace any value
     * that was assigned synchronously during init.
     */
    internal var currentScrollPosition = 0
    private var restoreScrollPosition = false
    internal var tryToScrollToPromotion = true

    private fun renderContent() {
        var promotionElement: UIBlock? = null
        // ScrollBlockRenderer fills these holders while it renders, so the pre-draw callbacks
        // below can reach the scroll block and the promotion block.
        val scroll = Ref.ObjectRef<VerticalScrollBlock>()
        val promotionBlock = Ref.ObjectRef<UIBlock>()

        Timber.d("SCROLL render ${model.categoryId} $tryToScrollToPromotion ${model.lastScrollPosition}")

        // The header takes the name of the last breadcrumb, the deepest category in the path.
        model.viewData?.Data?.Breadcrumbs?.let { breadcrumbs ->
            breadcrumbs[breadcrumbs.size - 1].Name?.let { name ->
                (navHeader as NavigationHeader).text = name
            }
        }

        // the scroll and promotion blocks are kept to scroll to them after rendering
        content.renderChildren(ScrollBlockRenderer(scroll, this, promotionBlock))
        promotionElement = promotionBlock.element

        renderChildren {
            model.viewData?.let { viewData ->
                viewData.Tutorials?.let { tutorials ->
                    val mappedTutorials = tutorials.map { Tutorial(it.Image, it.Video, it.Title, it.Text) }
                    if (mappedTutorials.isNotEmpty()) {
                        // While tutorials are shown, back closes them.
                        MainActivity.navigation.captureBack(ClearTutorials(viewData, this@Categories))
                        Tutorials {
                            TutorialsSetup(mappedTutorials, viewData)(this)
                        }
                    }
                }
            }
            MainMenuNavBar { }
        }

        // Returning from a pushed view restores the saved offset. Any other render scrolls to the
        // promotions.
        if (restoreScrollPosition) {
            // Scrolling waits for pre-draw so that the content is measured and the target offset
            // exists.
            model.lastScrollPosition?.let { lastScrollPosition ->
                layout.doOnPreDraw { view ->
                    ScrollToPositionRunnable(view, scroll, lastScrollPosition).run()
                }
            }
        } else {
            promotionElement?.let { promotionElement ->
                layout.doOnPreDraw { view ->
                    PromoPreDrawRunnable(view, scroll, promotionElement).run()
                }
            }
        }

    }

    /**
     * Picks the action from the child type and runs the network work through the IO helper.
     * Article and configurator children open the configurator only when the static query did not
     * return ERROR. A child without an Id does nothing for the types that need one.
     */
    internal fun tapOnCategory(child: CategoryChild) {
        when (child.Type) {
            // A DEFAULT child creates a project and adds it to the shopping cart.
            CategoryChildType.DEFAULT -> CoroutinesHelper.io { CreateProjectAndAddToCart(child).execute() }
            CategoryChildType.ARTICLE -> {
                CoroutinesHelper.io {
                    child.Id?.let { articleId ->
                        val params = ConfiguratorController.Params(null, null, articleId, emptyList())
                        val configurator = ConfiguratorController.staticQuery(params)
                        if (configurator.S != ResponseStatus.ERROR)
                            ConfiguratorController.nextStep(this@Categories.context, params, configurator, emptySet())
                    }
                }
            }
            CategoryChildType.CATEGORY -> {
                // The indicator is shown before the IO launch and hidden only after
                // LoadCategoryAndNavigate has finished.
                loadingIndicator.show()
                CoroutinesHelper.io {
                    // The new screen loads the chosen category before it is shown.
                    LoadCategoryAndNavigate(child, this@Categories).execute()
                    loadingIndicator.hide()
                }
            }
            CategoryChildType.CONFIGURATOR -> {
                child.Id?.let {
                    CoroutinesHelper.io {
                        val busy = MainActivity.navigation.busy
                        // Unlike ARTICLE, this query passes the current category id and holds the
                        // navigation busy token until the query returns.
                        val params = ConfiguratorController.Params(null, this@Categories.model.categoryId, it, emptyList())
                        val configurator = ConfiguratorController.staticQuery(params)
                        MainActivity.navigation.releaseBusy(busy)
                        if (configurator.S != ResponseStatus.ERROR)
                            ConfiguratorController.nextStep(this@Categories.context, params, configurator, emptySet())
                    }
                }
            }
            CategoryChildType.BULK_ORDERER -> {
                child.Id?.let {
                    CoroutinesHelper.io {
                        BulkOrdererController.staticQuery(context, true, it)
                    }
                }
            }
            else -> Toast.makeText(context, "DEFAULT NOT IMPLEMENTED", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Acts only while the shared rateApp flag is raised, and clears the flag first so that each
     * raise yields at most one attempt.
     */
    private fun checkRateApp() {
        // RATE OUR APP, SO WE RESET THE VALUE TO FALSE
        if (rateApp)
            rateApp = false
        else return
        persistent(context) {
            get(PersistenceKey.RateOurAppTry(), 0).let { rateOurAppTry ->
                put(PersistenceKey.RateOurAppTry(), (rateOurAppTry + 1))
                // The count is read before the increment, so a review is requested on the 1st,
                // 3rd, 6th, 10th, 15th and 21st attempt (gaps of 2, 3, 4, 5, 6) and never after
                // that.
                if (rateOurAppTry in setOf(0, 2, 5, 9, 14, 20)) {
                    val manager = ReviewManagerFactory.create(context)
                    val request = manager.requestReviewFlow()
                    request.addOnCompleteListener { requestTask ->
                        if (requestTask.isSuccessful) {
                            // We got the ReviewInfo object
                            val reviewInfo = requestTask.result
                            // Launching the review flow needs an Activity, so the context is cast
                            // to MainActivity.
                            val flow = manager.launchReviewFlow((context as MainActivity), reviewInfo)
                            flow.addOnCompleteListener {
                                // Nothing to do once the review flow has finished
                            }
                        } else {
                            // The review request failed
                            Timber.w("RateApp-->${requestTask.exception}-->")
                        }
                    }
                }
            }
        }
    }

    /**
     * The first instance fetches the shopping cart before its own data. Later instances query only
     * when data is missing or was loaded in another language.
     */
    private fun checkInitialQuery() {
        // CHECK INITIAL QUERY
        if (initialCallShoppingCart) {
            initialCallShoppingCart = false
            CoroutinesHelper.io {
                ShoppingCart.staticQuery()
                if (model.viewData == null) {
                    queryAsync()
                }
            }
        } else {
            if (model.viewData == null) {
                queryAsync()
            } else if (model.language != Localization.language) {
                queryAsync()
            }
        }
    }

    companion object {
        /**
         * Shared by all instances; checkRateApp only clears it.
         */
        var rateApp = false
        /**
         * Cleared by the first instance, so the cart is loaded once for as long as the class stays
         * loaded.
         */
        var initialCallShoppingCart = true
    }
}
