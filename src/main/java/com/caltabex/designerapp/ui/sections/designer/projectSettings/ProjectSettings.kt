/*
 * Shows a project's settings as an editable form, reloads it from the design API as fields change,
 * and saves it from the footer. mount lays out a scroll area above a continue footer, and render
 * rebuilds the form from viewData each time an update is dispatched. query sends the project key
 * with the current formContent. onViewDataUpdate copies the response Content back into
 * formContent, stores a Model snapshot on the route and triggers a render. Each field edit calls
 * runQuery again, so the server recomputes the view from the edited form.
 */
package com.caltabex.designerapp.ui.sections.designer.projectSettings

import android.content.Context
import com.facebook.yoga.YogaFlexDirection
import com.facebook.yoga.YogaPositionType
import com.google.gson.Gson
import com.caltabex.designerapp.Domain
import com.caltabex.designerapp.controllers.DesignerController
import com.caltabex.designerapp.network.APIs.Design
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.GetProjectSettingsViewRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.GetProjectSettingsViewResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ResponseStatus
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.SetProjectSettingsRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.CheckoutGroupContent
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.CheckoutGroupContent as DesignCheckoutGroupContent
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.designerapp.ui.blocks.ContinueFooter
import com.caltabex.designerapp.ui.blocks.FormBlock
import com.caltabex.designerapp.ui.blocks.NavigationHeader
import com.caltabex.designerapp.ui.blocks.SectionWithHeader
import com.caltabex.designerapp.ui.blocks.atomic.GridScrollBlock
import com.caltabex.designerapp.ui.blocks.forms.FormContentHandler
import com.caltabex.designerapp.ui.support.ViewQuery
import com.caltabex.uiblocks.Global
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.getPx
import com.caltabex.uiblocks.px
import com.caltabex.uiblocks.utils.CoroutinesHelper

class ProjectSettings : SectionWithHeader, ViewQuery<GetProjectSettingsViewResponse> {

    /**
     * Held until the next render completes, then invoked once and cleared.
     */
    private var onReadyCallback: (() -> Unit)? = null
    private val footer = ContinueFooter(context)
    private val scroll = GridScrollBlock(context)
    /**
     * When true, a successful save navigates back instead of advancing to the next designer step.
     */
    var editFromDesigner: Boolean = false
    private var projectData: Domain.ProjectData? = null
    /**
     * Form state as order-model groups; it is both rendered and sent with every query, so edits
     * survive each refresh.
     */
    private var formContent: Array<CheckoutGroupContent>? = null
    override var viewData: GetProjectSettingsViewResponse? = null

    init {
        mount {
            this.style {
                flexDirection = YogaFlexDirection.COLUMN
                flex = 1F
            }

            footer.style {
                positionType = YogaPositionType.RELATIVE
                top = 0F
            }

            // Horizontal margin is the safe-area horizontal inset plus 8F.px, truncated to Int.
            val margins = (Global.SafeArea.horizontal + 8F.px).toInt()
            scroll.setInnerMargins(margins, 8F.px.toInt(), margins, 0)

            content.add(scroll)
            content.add(footer)
        }

        render {
            viewData?.apply {
                PageTitle?.let { (navHeader as NavigationHeader).text = it }
                ApplyButton?.apply {
                    Label?.let { footer.text = it }
                }
                // Cleared first so repeated renders replace the form rather than stacking copies.
                scroll.clearContent()
                (scroll.addContent(FormBlock(context)).apply {
                    style.setWidthPercent(100F)
                } as FormBlock).apply {
                    // With null formContent no fields are added and this render registers no tap
                    // handler.
                    formContent?.let { contents ->
                        FormContentHandler.addContent(contents, this, UIConstants.Colors.background.FIELDS, updateView = { runQuery() })
                        // Re-registered on every render; formContent is read when the tap fires,
                        // so it includes the latest edits.
                        footer.doOnTap { type ->
                            if (type == UIBlock.TouchType.TAP) {
                                // Disabling the footer before the request blocks duplicate submits
                                // while it is in flight.
                                footer.disabled = true
                                loadingIndicator.show()

                                CoroutinesHelper.io {
                                    val projectData = projectData
                                    // formContent is converted from order models to design models
                                    // by writing it to JSON and parsing it back.
                                    val result = Design.apiDesignerSetProjectSettingsPOST(
                                        SetProjectSettingsRequest(
                                            ProjectKey = projectData?.projectKey,
                                            Content = Gson().fromJson(Gson().toJson(formContent), Array<DesignCheckoutGroupContent>::class.java)
                                        )
                                    )

                                    when (result.S) {
                                        ResponseStatus.OK -> {
                                            if (editFromDesigner) {
                                                MainActivity.navigation.back()
                                            } else {
                                                // nextStep reports inFlight; the footer stays
                                                // disabled while it is true, and the loader hides
                                                // once it turns false.
                                                DesignerController.nextStep(context, this@ProjectSettings.projectData) { inFlight ->
                                                    footer.disabled = inFlight
                                                    if (!inFlight) loadingIndicator.hide()
                                                }
                                            }
                                        }
                                        else -> {
                                            // Any status other than OK re-enables the footer so
                                            // the user can retry.
                                            footer.disabled = false
                                            loadingIndicator.hide()
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                scroll.finishContent()
                onReadyCallback?.let {
                    it()
                    onReadyCallback = null
                }
                // A successful save leaves the footer disabled, so it is re-enabled when this
                // screen is returned to.
                doOnReturn {
                    footer.disabled = false
                }
            }
        }
    }

    /**
     * Fresh entry pushes a route holding the project with null form and view data, then starts the
     * first query.
     */
    constructor(context: Context, projectData: Domain.ProjectData?) : super(context) {
        this.projectData = projectData

        routeId = Domain.Routes.push(Domain.Routes.Targets.PROJECT_SETTINGS,
            Model(this.projectData, formContent, viewData)
        )

        runQuery()
    }

    /**
     * Restores state from a saved Model and pushes a new route without querying, so the stored
     * viewData is what render shows.
     */
    constructor(context: Context, model: Model) : super(context) {
        projectData = model.projectData
        formContent = model.formContent
        viewData = model.viewData

        routeId = Domain.Routes.push(Domain.Routes.Targets.PROJECT_SETTINGS,
            Model(projectData, formContent, viewData)
        )
    }


    override fun onViewDataUpdate() {
        loadingIndicator.hide()
        viewData?.apply {
            Content?.apply {
                // Replaces the local form with the server's version; a null Content keeps the
                // previous formContent.
                formContent =
                        Gson().fromJson(Gson().toJson(this), Array<CheckoutGroupContent>::class.java)
            }
        }

        // Keeps the route's Model current, so a screen rebuilt through the second constructor
        // shows the latest state.
        routeId?.apply {
            Domain.Routes.update(
                this,
                Model(projectData, formContent, viewData)
            )
        }

        // A null response triggers no render, so the previous content stays on screen.
        when (viewData) {
            null -> {
            }
            else -> dispatchUpdate()
        }
    }

    override val retainPrevious: Boolean = true
    override suspend fun query(): GetProjectSettingsViewResponse {
        // The loader shown here is hidden in onViewDataUpdate.
        loadingIndicator.show()
        val projectData = projectData
        return Design.apiDesignerGetProjectSettingsViewPOST(
            GetProjectSettingsViewRequest(
                ProjectKey = projectData?.projectKey,
                // The form content is kept as order models and sent as design models, converted via JSON
                Content = formContent?.let {
                    Gson().fromJson(
                        Gson().toJson(it),
                        Array<DesignCheckoutGroupContent>::class.java
                    )
                }
            )
        )
    }

    /**
     * The callback stays stored until the next render completes, runs there once, and is then
     * cleared.
     */
    override fun onReady(callback: () -> Unit) {
        onReadyCallback = callback
    }

    /**
     * Snapshot of the screen's state, stored on the route and passed to the second constructor to
     * rebuild the screen.
     */
    class Model(val projectData: Domain.ProjectData?,
                val formContent: Array<CheckoutGroupContent>?,
                val viewData: GetProjectSettingsViewResponse?) {

    }
}
