/*
 * Shows a notifications section whose items come from a content request made with the current
 * language and the "webp" image format. Construction copies language and data from the model,
 * registers a route for the section, and reloads when the stored language differs from the current
 * localization. A reload shows the loading indicator; when new data arrives, the main menu is
 * refreshed, the indicator hidden, the route entry updated and an update dispatched. Rendering
 * turns each content item into a notification block that feeds a page list, followed by the main
 * menu nav bar.
 */
package com.caltabex.designerapp.ui.sections.notifications

import android.content.Context
import com.caltabex.designerapp.Domain
import com.caltabex.designerapp.clean.interactors.mainmenu.MainMenuInteractor
import com.caltabex.designerapp.network.APIs.Design
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.GetContentRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.GetContentResponse
import com.caltabex.designerapp.ui.blocks.MainMenuNavBar
import com.caltabex.designerapp.ui.blocks.SectionWithHeader
import com.caltabex.designerapp.ui.blocks.atomic.PageBlock
import com.caltabex.designerapp.ui.support.ViewQuery
import com.caltabex.localization.Localization
import com.caltabex.uiblocks.Global
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.dp

class Notifications(context: Context, model: Model) : SectionWithHeader(context),
    ViewQuery<GetContentResponse> {

    /**
     * Pairs each notification block with its ModifiedOn value; this list is handed to the page
     * block as its data.
     */
    val notifications = arrayListOf<Pair<UIBlock, String>>()
    class Model(
        val language: String?,
        val viewData: GetContentResponse?
    )

    private var language: String?
    override var viewData: GetContentResponse? = null

    override fun onViewDataUpdate() {
        viewData?.let { data -> data.MainMenu?.let { mainMenu -> MainMenuInteractor.setMainMenu(mainMenu) } }
        loadingIndicator.hide()
        // Stores the current language and data in this section's route entry, which was created in
        // init.
        routeId?.let { Domain.Routes.update(it, Model(language, viewData)) }
        dispatchUpdate()
    }

    override suspend fun query(): GetContentResponse {
        loadingIndicator.show()
        return staticQuery(language)
    }

    companion object {
        suspend fun staticQuery(language: String?) = Design.apiContentGetPOST(
            GetContentRequest(
                ImageFormats = "webp",
                Language = language
            )
        )
    }

    init {
        viewData?.let { it.MainMenu?.let { mainMenu -> MainMenuInteractor.setMainMenu(mainMenu) } }

        language = model.language
        viewData = model.viewData

        routeId = Domain.Routes.push(
            Domain.Routes.Targets.NOTIFICATIONS,
            Model(language, viewData)
        )

        // The field is changed before runQuery so that query, which passes this field to
        // staticQuery, requests the current language rather than the model's.
        if (language != Localization.language) {
            language = Localization.language
            runQuery()
        }

        mount {
            style {
                paddingTop = Global.SafeArea.top.dp
                backgroundColor = UIConstants.Colors.background.CONTENT_BACKGROUND
                marginAll = 0f
                paddingAll = 0f
            }

            // The section is shown without its navigation header.
            remove(navHeader)
        }

        render {
            renderChildren {
                viewData?.let { it.MainMenu?.let { mainMenu -> MainMenuInteractor.setMainMenu(mainMenu) } }
                viewData?.let { data ->
                    notifications.clear()
                    data.Content?.forEach { item ->
                        NotificationItem(context, item.Title, item.Image, item.Text, item.BackgroundColor, item.StarsCounter, item.LabelStarsAverage, item.LabelCustomerOpinion, item.ModifiedOn).apply {
                            // An item whose ModifiedOn is null still gets a block built, but that
                            // block is left out of the list.
                            item.ModifiedOn?.let { module ->
                                notifications.add(this to module)
                            }
                        }
                    }

                    this@Notifications.content.apply {
                        style { marginVertical = 0f }
                        PageBlock {
                            viewDataList = notifications
                            saveLastPosition = false
                        }
                    }
                }
            }

            renderChildren {
                MainMenuNavBar {}
            }
        }
    }
}
