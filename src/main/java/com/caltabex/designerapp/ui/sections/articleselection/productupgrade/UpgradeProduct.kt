/*
 * Shows a screen that lists a project's upgrade items, which it fetches from the design API. Both
 * constructors push a Model onto Domain.Routes and keep the returned route id. The projectKey
 * constructor then calls runQuery, while the Model constructor reuses data that was already
 * fetched. query shows the loading indicator and delegates to staticQuery, and onViewDataUpdate
 * hides the indicator and calls dispatchUpdate. Rendering rebuilds upgradeItems from every content
 * group's entries and hands them to a PageBlockWithFooter inside scrollWrapper.
 */
package com.caltabex.designerapp.ui.sections.articleselection.productupgrade

import android.content.Context
import com.facebook.yoga.YogaFlexDirection
import com.caltabex.designerapp.Domain
import com.caltabex.designerapp.network.APIs.Design
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ClientInfoType
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.GetUpgradeViewRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.GetUpgradeViewResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.StringOutputType
import com.caltabex.designerapp.ui.blocks.NavigationHeader
import com.caltabex.designerapp.ui.blocks.SectionWithHeader
import com.caltabex.designerapp.ui.support.ViewQuery
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIConstants

class UpgradeProduct : SectionWithHeader, ViewQuery<GetUpgradeViewResponse> {
    companion object {

        /**
         * Builds a request for the app client with creole string output and webp images, and
         * passes a null projectKey through unchanged.
         */
        suspend fun staticQuery(projectKey: String?): GetUpgradeViewResponse {

            val data = GetUpgradeViewRequest(
                ClientInfoType = ClientInfoType.APP,
                StringOutputType = StringOutputType.CREOLE,
                ProjectKey = projectKey,
                ImageFormats = "webp"
            )
            return Design.apiDesignerGetUpgradeViewPOST(data)
        }
    }

    class Model(
        val projectKey: String?,
        val viewData: GetUpgradeViewResponse?
    )

    /**
     * Set by the query result or by a restored Model; while it is null, renderChildren adds
     * nothing.
     */
    override var viewData: GetUpgradeViewResponse? = null

    override var navHeader = NavigationHeader(context)

    /**
     * Kept between renders and cleared at the start of each rebuild, so entries from earlier
     * renders do not pile up.
     */
    internal val upgradeItems = arrayListOf<UIBlock>()

    internal val scrollWrapper = UIBlock(context)
    private var projectKey: String? = null

    init {
        mount {
            style {
                flexDirection = YogaFlexDirection.COLUMN
                style.flex = 1f
            }
            content.layout.setBackgroundColor(UIConstants.Colors.background.WHITE)

            scrollWrapper.layout.setBackgroundColor(UIConstants.Colors.background.WHITE)
            scrollWrapper.style {
                heightPercent = 100f
            }

            content.add(scrollWrapper)
        }

        render {
            navHeader.allowBack = false


            renderChildren {
                viewData?.let { data ->

                    upgradeItems.clear()

                    // One upgrade item per entry of every content group
                    data.Content?.forEach { content ->

                        content.Content?.forEach { planItem ->
                            projectKey?.let { PK ->


                                UpgradeItem(
                                    context = context,
                                    content = planItem,
                                    header = content.Header,
                                    projectKey = PK
                                ).also { item ->
                                    upgradeItems += item
                                }

                            }
                        }


                    }

                    // Items are only created when projectKey is non-null, so a null key gives an
                    // empty page. For example, two groups with three entries each give six items.
                    scrollWrapper.PageBlockWithFooter {
                        style {
                            backgroundColor = UIConstants.Colors.background.WHITE
                        }
                        // toList hands over a new list, so the next clear of upgradeItems does not
                        // empty the list the page already holds.
                        viewData = upgradeItems.toList()
                    }

                }
            }

        }

    }

    override fun onViewDataUpdate() {

        loadingIndicator.hide()
        dispatchUpdate()
    }

    /**
     * The indicator is shown before the network call and hidden again in onViewDataUpdate.
     */
    override suspend fun query(): GetUpgradeViewResponse {
        loadingIndicator.show()
        return staticQuery(projectKey)
    }

    constructor(context: Context, projectKey: String?) : super(context) {
        this.projectKey = projectKey
        // The Model takes whatever viewData holds at this point, before runQuery is called.
        Domain.Routes.push(Domain.Routes.Targets.UPGRADE, Model(projectKey = projectKey, viewData =  viewData)).let {
            routeId = it
        }

        runQuery()

    }

    /**
     * Restores from a saved Model without running a query, so the loading indicator is not shown
     * on this path.
     */
    constructor(context: Context, model: Model) : super(context) {

        projectKey = model.projectKey
        viewData = model.viewData

        Domain.Routes.push(Domain.Routes.Targets.UPGRADE, model).let {
            routeId = it
        }
    }

}
