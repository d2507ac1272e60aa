/*
 * Shows a sign-in screen whose title and form fields come from server view data, and sends
 * filled-in fields through the accounts interactor. On construction the section registers its
 * model as a route and mounts a main-menu nav bar. Each render waits for layout, refreshes that
 * route entry, then builds a fixed header and a scrolling form from the model's view data.
 * Submitting hands back new content, which replaces the model's content so the form can show the
 * returned fields.
 */
package com.caltabex.designerapp.ui.sections.accounts

import android.content.Context
import android.view.View
import androidx.core.view.doOnLayout
import com.facebook.yoga.YogaFlexDirection
import com.caltabex.designerapp.Domain
import com.caltabex.designerapp.clean.interactors.accounts.AccountsInteractor
import com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels.CheckoutGroupContent
import com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels.SignInGetViewResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ActionType
import com.caltabex.designerapp.ui.blocks.FormBlock
import com.caltabex.designerapp.ui.blocks.MainMenuNavBar
import com.caltabex.designerapp.ui.blocks.NavigationHeader
import com.caltabex.designerapp.ui.blocks.SectionWithHeader
import com.caltabex.designerapp.ui.blocks.atomic.VerticalScrollBlock
import com.caltabex.designerapp.ui.blocks.forms.FormContentHandler
import com.caltabex.designerapp.ui.support.ViewDataModel
import com.caltabex.uiblocks.Global
import com.caltabex.uiblocks.UIBlockProperty
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.dp

class AccountsSignIn(context: Context, initialModel: Model): SectionWithHeader(context),
        ViewDataModel<SignInGetViewResponse, AccountsSignIn.Model> {
    /**
     * Pairs the server view data with an optional action, which is passed along unchanged when the
     * form is submitted.
     */
    data class Model(override val viewData: SignInGetViewResponse?, val action: ActionType?) :
                                                                    ViewDataModel.Model<SignInGetViewResponse, Model> {
        override fun copyWithViewData(viewData: SignInGetViewResponse?): Model {
            return this.copy(viewData = viewData)
        }
        fun copyWithContent(content: Array<CheckoutGroupContent>?): Model {
            // When viewData is null, the copy keeps null viewData, so the new content is dropped
            // rather than wrapped in a fresh response.
            return this.copy(viewData = this.viewData?.copy(Content = content))
        }
    }

    override val retainPrevious = true
    override var model: Model by UIBlockProperty(initialModel)

    init {
        // The route is registered once with the initial model, and its id is kept so later renders
        // update the same entry.
        routeId = Domain.Routes.push(Domain.Routes.Targets.ACCOUNTS_SIGN_IN, this.model)

        mount {
            MainMenuNavBar { }
        }

        render {
            // Build the screen once the layout has been measured
            (layout as View).doOnLayout {
                // Writing the current model back to the route on each layout keeps the stored copy
                // in step after submissions replace the content.
                this@AccountsSignIn.routeId?.let { Domain.Routes.update(it, this@AccountsSignIn.model) }
                // Nothing is styled or built until view data exists, so a model with null viewData
                // leaves the section empty.
                this@AccountsSignIn.model.viewData?.let { data ->
                    style {
                        flexDirection = YogaFlexDirection.COLUMN
                        flex = 1f
                    }

                    (navHeader as NavigationHeader).let { header ->
                        header.style {
                            top = 0f
                            height = Global.SafeArea.top.dp
                        }
                        header.allowBack = false
                        header.allowMenu = false
                        // A missing page title shows as empty header text instead of failing.
                        header.text = data.PageTitle ?: ""
                    }

                    content.style {
                        elevation = 4f
                    }

                    content.renderChildren {
                        VerticalScrollBlock {
                            style {
                                backgroundColor = UIConstants.Colors.background.WHITE
                                // The horizontal safe-area inset plus 16 is used for both side
                                // values, so an inset of 0 gives 16 on each side, with 8 and 0 for
                                // the remaining two.
                                setContentPadding(Global.SafeArea.horizontal.dp + 16f, 8f,
                                                  Global.SafeArea.horizontal.dp + 16f, 0f)
                            }

                            renderChildren {
                                FormBlock {
                                    style {
                                        widthPercent = 100f
                                    }

                                    renderChildren {
                                        // Null content leaves the form empty; updateView asks the
                                        // section to reload its view data, and validate submits
                                        // these fields with the model's action before storing the
                                        // returned contents.
                                        data.Content?.let { content ->
                                            FormContentHandler.addContent(content, this, UIConstants.Colors.background.FIELDS_DARK,
                                                                            keyboard = true,
                                                                            updateView = { this@AccountsSignIn.updateViewData() },
                                                                            validate = {
                                                                                AccountsInteractor.SignIn.submit(content, this@AccountsSignIn.model.action) { contents ->
                                                                                    this@AccountsSignIn.model = this@AccountsSignIn.model.copyWithContent(contents) } })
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

    override suspend fun getViewData(): SignInGetViewResponse {
        // A null result from the interactor becomes an empty response, so viewData is non-null and
        // render still builds the header and an empty form.
        return AccountsInteractor.SignIn.getView() ?: SignInGetViewResponse()
    }
}
