/*
 * Shows a project-settings popup whose title, form fields and button labels come from the design
 * API, and posts the edited form back when Apply is tapped. Construction builds the fixed layout
 * in mount, registers a render pass and then calls runQuery. query() sends the project key, the
 * action the popup was opened from and any current form content. onViewDataUpdate dispatches an
 * update once viewData is set. Each render rebuilds the form from viewData and rebinds both
 * buttons. Apply closes the popup, holds navigation busy during the save, and on an OK status
 * either goes back once more or advances via DesignerController.nextStep.
 */
package com.caltabex.designerapp.ui.sections.designer.projectSettings

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.core.view.doOnLayout
import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaFlexDirection
import com.facebook.yoga.YogaJustify
import com.caltabex.designerapp.Domain
import com.caltabex.designerapp.R
import com.caltabex.designerapp.controllers.DesignerController
import com.caltabex.designerapp.network.APIs.Design
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ActionType
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.GetProjectSettingsViewRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.GetProjectSettingsViewResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ResponseStatus
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.SetProjectSettingsRequest
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.designerapp.ui.blocks.FormBlock
import com.caltabex.designerapp.ui.blocks.forms.FormContentHandler
import com.caltabex.designerapp.ui.sections.designer.pagecount.PageCount
import com.caltabex.designerapp.ui.support.ViewQuery
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.TextBlock
import com.caltabex.uiblocks.components.Vector
import com.caltabex.uiblocks.utils.CoroutinesHelper
import com.caltabex.uiblocks.utils.CustomFonts

/**
 * projectData may be null, in which case ProjectKey is sent as null in both requests; fromAction
 * is sent as the Action of every view query, never changed by the popup.
 */
class ProjectSettingsPopup(
    context: Context,
    var projectData: Domain.ProjectData?,
    private val fromAction: ActionType
) : UIBlock(context), ViewQuery<GetProjectSettingsViewResponse> {
    /**
     * Holds the last view response. The render pass builds the form and button labels from it, and
     * query() sends its Content back on later queries.
     */
    override var viewData: GetProjectSettingsViewResponse? = null
    private val settings = UIBlock(context)
    private val buttons = UIBlock(context)
    internal val title = TextBlock(context)
    internal val backButton = UIBlock(context)
    internal val backButtonLabel = TextBlock(context)
    private val backIcon = Vector(context)
    internal val applyButton = TextBlock(context)

    internal val formBlock = FormBlock(context)
    /**
     * When true, an OK save goes back one more screen instead of calling
     * DesignerController.nextStep.
     */
    var editFromDesigner: Boolean = false
    /**
     * One-shot hook, run at the end of the first render that has viewData and then cleared, so
     * later re-renders from runQuery do not call it again.
     */
    var onReadyCallback: (() -> Unit)? = null

    init {
        mount {

            // Disables the page-count select button while this popup is open. The back
            // button's handler and a non-OK apply below re-enable it.
            if (MainActivity.navigation.current is PageCount) {
                (MainActivity.navigation.current as PageCount).selectButton.disabled = true
            }


            settings.style {
                flexDirection = YogaFlexDirection.COLUMN
                paddingAll = 8f
            }


            title.apply {

                style {
                    justifyContent = YogaJustify.FLEX_START
                    alignContent = YogaAlign.FLEX_START
                    alignItems = YogaAlign.FLEX_START
                    flex = 1f
                    paddingBottom = 16f
                }
                color = UIConstants.Colors.foreground.BLACK
                family = CustomFonts.sourceSansProBold
                size = 18f

            }

            settings.add(title)

            settings.add(formBlock)


            // Back button and Apply button sit at opposite ends of a full-width row.
            buttons.style {

                flexDirection = YogaFlexDirection.ROW
                justifyContent = YogaJustify.SPACE_BETWEEN
                height = 60f
                paddingTop = 16f
                widthPercent = 100f
            }

            backButton.style {
                flexDirection = YogaFlexDirection.ROW
                height = 44f
            }

            backIcon.run {

                shape = R.drawable.arrow_left
                size = 28f
                color = UIConstants.Colors.foreground.FORCE_GRAY
                centerVertical = true

            }

            backButtonLabel.style {

                height = 44f
                paddingAll = 8f
                backgroundColor = UIConstants.Colors.background.WHITE
                alignItems = YogaAlign.CENTER
                justifyContent = YogaJustify.CENTER

                backButtonLabel.color = UIConstants.Colors.foreground.FORCE_GRAY
            }

            backButton.add(backIcon)
            backButton.add(backButtonLabel)

            buttons.add(backButton)

            applyButton.style {
                height = 44f
                paddingAll = 8f
                paddingHorizontal = 32f
                backgroundColor = UIConstants.Colors.background.GREEN
                alignItems = YogaAlign.CENTER
                justifyContent = YogaJustify.CENTER

                applyButton.color = UIConstants.Colors.foreground.FORCE_WHITE
            }

            buttons.add(applyButton)

            settings.add(buttons)

            add(settings)

        }

        render {


            (layout as View).doOnLayout {
                // Runs only after the view has been laid out; while viewData is still null nothing
                // is filled in and neither button gets a tap handler.
                viewData?.let { projectSettingsViewGetResponse ->
                    projectSettingsViewGetResponse.PageTitle?.let { title.text = it }
                    // Clears the previous fields before adding new ones, so a re-render after a
                    // field-triggered runQuery replaces the form instead of appending a second
                    // copy.
                    formBlock.removeAll()
                    formBlock.dispatchUpdate()

                    formBlock.run {

                        style {

                            widthPercent = 100f
                            minHeight = 44f
                        }

                        // With null Content no fields are added and the Apply button is left
                        // without a handler from this render.
                        projectSettingsViewGetResponse.Content?.let { formContent ->
                            val transmutateContent =
                                FormContentHandler.addContent(
                                    formContent, this,
                                    UIConstants.Colors.background.FIELDS_DARK,
                                    updateView = { runQuery() })


                            applyButton.doOnTap {
                                if (it == TouchType.TAP) {

                                    // The popup is closed first, and the busy token is read after
                                    // that, so releaseBusy later frees the token taken at this
                                    // point.
                                    MainActivity.navigation.back()
                                    val busyId = MainActivity.navigation.busy
                                    // Called before the POST so its work is done before Content is
                                    // sent in the request.
                                    transmutateContent()

                                    // The save request runs on an IO coroutine, so the tap handler
                                    // returns at once while the request is in flight.
                                    CoroutinesHelper.io {

                                        val setResponse =
                                            Design.apiDesignerSetProjectSettingsPOST(
                                                SetProjectSettingsRequest(
                                                    ProjectKey = projectData?.projectKey,
                                                    Action = projectSettingsViewGetResponse.NextActionType,
                                                    Content = projectSettingsViewGetResponse.Content
                                                )
                                            )

                                        // Released before the status check, so navigation is never
                                        // left busy whatever the status.
                                        MainActivity.navigation.releaseBusy(busyId)

                                        // Only an OK status navigates further. On any other status
                                        // the popup is already closed, so the select button is re-enabled.
                                        if (setResponse.S == ResponseStatus.OK) {

                                            if (editFromDesigner == true) {
                                                // Together with the back() at the start of the tap,
                                                // this leaves two screens, returning past the screen
                                                // the popup was opened from.
                                                MainActivity.navigation.back()
                                            } else {
                                                DesignerController.nextStep(
                                                    context,
                                                    projectData
                                                ) { }
                                            }


                                        } else if (MainActivity.navigation.current is PageCount) {
                                            (MainActivity.navigation.current as PageCount).selectButton.disabled =
                                                false
                                        }
                                    }
                                }
                            }
                        }
                    }

                    backButton.doOnTap {
                        if (it == TouchType.TAP) {
                            // Closing without saving sends no request, so whatever was typed in
                            // the form is not sent.
                            MainActivity.navigation.back()
                            if (MainActivity.navigation.current is PageCount) {
                                (MainActivity.navigation.current as PageCount).selectButton.disabled =
                                    false
                            }
                        }
                    }

                    // With a label, only the text is set; with no label the label box is narrowed
                    // to 50 and made transparent, leaving just the arrow icon visible.
                    projectSettingsViewGetResponse.BackButton?.Label?.let {
                        backButtonLabel.text = it
                    } ?: backButtonLabel.style {
                        width = 50f
                        backgroundColor = Color.TRANSPARENT
                    }


                    projectSettingsViewGetResponse.ApplyButton?.Label?.let {
                        applyButton.text = it
                    }


                    // Fires only after the title, form and buttons are filled in, so the callback
                    // sees a populated popup.
                    onReadyCallback?.let {
                        it()
                        onReadyCallback = null
                    }
                }

            }
        }

        // Called last in init, after mount and render are set up, so the response has a layout and
        // render pass waiting for it.
        runQuery()
    }

    override fun onViewDataUpdate() {
        viewData?.apply {
            // Only dispatches when data is present; a null viewData leaves the current view as it
            // is.
            dispatchUpdate()
        }
    }

    /**
     * On the first query viewData is null, so Content is null; later queries send the content of
     * the previous response.
     */
    override suspend fun query(): GetProjectSettingsViewResponse {
        return Design.apiDesignerGetProjectSettingsViewPOST(
            GetProjectSettingsViewRequest(
                ProjectKey = projectData?.projectKey,
                Action = fromAction,
                Content = viewData?.Content
            )
        )
    }

}
