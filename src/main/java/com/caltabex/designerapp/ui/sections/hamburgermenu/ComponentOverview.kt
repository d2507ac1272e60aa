/*
 * A screen that fetches checkout group content configurations from the design API and shows each
 * one as a bordered card with its label, its item descriptions and a form for each item's content.
 * Construction registers the route, then builds the tree once: a white, flex-filling root holding
 * a vertical scroll block padded for the safe area, followed by a SystemNavGuard. The cards are
 * built from model.viewData, which starts as initialModel. Swipe-to-refresh calls updateViewData,
 * and the response comes from getViewData, which sends an empty request through the companion.
 */
package com.caltabex.designerapp.ui.sections.hamburgermenu

import android.content.Context
import com.caltabex.designerapp.Domain
import com.caltabex.designerapp.network.APIs.Design
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.GetCheckoutGroupContentConfigurationRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.GetCheckoutGroupContentConfigurationResponse
import com.caltabex.designerapp.ui.blocks.FormBlock
import com.caltabex.designerapp.ui.blocks.atomic.SystemNavGuard
import com.caltabex.designerapp.ui.blocks.forms.FormContentHandler
import com.caltabex.designerapp.ui.support.ViewDataModel
import com.caltabex.uiblocks.Global
import com.caltabex.uiblocks.UIBlockProperty
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.getDp
import com.caltabex.uiblocks.components.TextBlock
import com.caltabex.uiblocks.components.VerticalScrollBlock
import com.caltabex.uiblocks.navigation.NavigationTarget

class ComponentOverview(context: Context, initialModel: Model) : NavigationTarget(context), ViewDataModel< GetCheckoutGroupContentConfigurationResponse, ComponentOverview.Model> {

    /**
     * Holds the nullable response; a null viewData yields no cards, because the render loop uses
     * safe calls.
     */
    data class Model(
        override val viewData: GetCheckoutGroupContentConfigurationResponse?,
    ): ViewDataModel.Model<GetCheckoutGroupContentConfigurationResponse, Model> {
        /**
         * Returns a new Model with only viewData replaced, leaving this instance unchanged.
         */
        override fun copyWithViewData(viewData: GetCheckoutGroupContentConfigurationResponse?): Model {
            return copy(
                viewData = viewData
            )
        }
    }

    /**
     * Seeded with initialModel; the render code reads model.viewData, so a model without data
     * draws an empty padded scroll area.
     */
    override var model by UIBlockProperty(initialModel)

    override val retainPrevious: Boolean
        get() = true

    init {
        // Pushes the route with initialModel as its payload before rendering, so routeId is set
        // once per screen instance.
        routeId = Domain.Routes.push(Domain.Routes.Targets.COMPONENT_OVERVIEW, initialModel)

        render {
            style {
                setFlex(1f)
                setBackgroundColor(UIConstants.Colors.background.WHITE)
            }
            renderChildren {
                VerticalScrollBlock {
                    renderChildren {
                        UIBlock {
                            style {
                                // Each side pads by its safe-area inset, after getDp, plus 16; for
                                // example, an inset that getDp turns into 24 gives 40 of padding.
                                setPaddingTop(Global.SafeArea.top.getDp() + 16f)
                                setPaddingBottom(Global.SafeArea.bottom.getDp() + 16f)

                                setPaddingLeft(Global.SafeArea.left.getDp() + 16f)
                                setPaddingRight(Global.SafeArea.right.getDp() + 16f)
                            }
                            renderChildren {
                                // A null response or a null Configurations list renders nothing;
                                // otherwise each configuration becomes one card with a 16 bottom
                                // margin.
                                model.viewData?.Configurations?.forEach { configuration ->
                                    UIBlock {
                                        style {
                                            setMarginBottom(16f)
                                            setBorder(1f, UIConstants.Colors.foreground.BLACK)
                                            setPaddingAll(8f)
                                        }
                                        renderChildren {
                                            TextBlock {
                                                style {
                                                    setWidthPercent(100f)
                                                    // ANDing with 0x22FFFFFF keeps the colour bits and
                                                    // reduces the alpha byte to at most 0x22, giving a
                                                    // faint tint of the text colour; for example,
                                                    // 0xFF000000 becomes 0x22000000.
                                                    setBackgroundColor(UIConstants.Colors.foreground.BLACK and 0x22FFFFFF)
                                                }
                                                setColor(UIConstants.Colors.foreground.BLACK)
                                                setCreole(configuration.Label)
                                            }
                                            UIBlock {
                                                renderChildren {
                                                    // An item with a Description and a Content shows the
                                                    // description above its form; an item with neither
                                                    // adds nothing.
                                                    configuration.Items?.forEach { item ->
                                                        item.Description?.let { description ->
                                                            TextBlock {
                                                                style {
                                                                    setPaddingAll(2f)
                                                                    setMarginTop(2f)
                                                                    setWidthPercent(100f)
                                                                    setBackgroundColor(UIConstants.Colors.foreground.BLUE_DARK and 0x22FFFFFF)
                                                                }
                                                                setSize(12f)
                                                                // A limit of 100 lines lets long descriptions wrap
                                                                // instead of being cut after a few lines.
                                                                setMaxLines(100)
                                                                setColor(UIConstants.Colors.foreground.BLUE_DARK)
                                                                setCreole(description)
                                                            }
                                                        }
                                                        item.Content?.let { itemContent ->
                                                            FormBlock {
                                                                this.style {
                                                                    setWidthPercent(100f)
                                                                    setMarginVertical(4f)
                                                                }
                                                                render {
                                                                    renderChildren {
                                                                        // The single item content is wrapped in an array for
                                                                        // addContent, and its updateView callback dispatches
                                                                        // an update on the enclosing FormBlock when a field
                                                                        // asks for a refresh.
                                                                        FormContentHandler.addContent(
                                                                            content = arrayOf(itemContent),
                                                                            block = this@FormBlock,
                                                                            bgColor = UIConstants.Colors.background.FIELDS_DARK,
                                                                            updateView = { this@FormBlock.dispatchUpdate() }
                                                                        )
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
                    // A pull on the scroll block reloads the data through updateViewData.
                    doOnSwipeToRefresh {
                        updateViewData()
                    }
                }
                // Added as a sibling after the scroll block, with an empty body.
                SystemNavGuard {}
            }
        }
    }

    companion object {
        /**
         * Sends a default-constructed request with no fields set and suspends until the response
         * arrives; any failure propagates to the caller.
         */
        suspend fun getViewData(): GetCheckoutGroupContentConfigurationResponse {
            return Design.apiDocumentationGetCheckoutGroupContentConfigurationPOST(
                GetCheckoutGroupContentConfigurationRequest()
            )
        }
    }

    /**
     * Delegates to the companion, so the same fetch can also be made without an instance of this
     * screen.
     */
    override suspend fun getViewData(): GetCheckoutGroupContentConfigurationResponse {
        return Companion.getViewData()
    }
}
