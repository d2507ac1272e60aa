/*
 * Builds a sign-up screen: a navigation header above a scrolling form whose fields come from the
 * content array in the model's view data. On construction the section registers a route with the
 * current model, mounts the menu nav bar and renders. Each render first refreshes the route's
 * stored model, then lays out the header and form only if view data is present. Submitting the
 * form hands the content to the sign-up interactor, whose callback result replaces the model's
 * content. getViewData fetches a new view based on the current content.
 */
package com.caltabex.designerapp.ui.sections.accounts

import android.content.Context
import com.facebook.yoga.YogaFlexDirection
import com.caltabex.designerapp.Domain
import com.caltabex.designerapp.clean.interactors.accounts.AccountsInteractor
import com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels.CheckoutGroupContent
import com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels.GetSignUpViewResponse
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

class AccountsSignUp(context: Context, initialModel: Model) :
    SectionWithHeader(context),
    ViewDataModel<GetSignUpViewResponse, AccountsSignUp.Model> {
    override val retainPrevious = true
    override var model by UIBlockProperty(initialModel)

    init {
        // The route id is kept so that each later render can overwrite this route's entry with the
        // current model.
        routeId = Domain.Routes.push(Domain.Routes.Targets.ACCOUNTS_SIGN_UP, model)
        mount { MainMenuNavBar {} }
        render {
            asThisContainsTextWaitForLayout {
                // This runs on every render, before the view-data check, so the route entry tracks
                // the latest model even while view data is still null.
                this@AccountsSignUp.routeId?.let { Domain.Routes.update(it, model) }
                // With null view data nothing below is laid out; only the route update above takes
                // effect.
                model.viewData?.let { view ->
                    style {
                        flexDirection = YogaFlexDirection.COLUMN
                        flex = 1f
                    }
                    // The cast throws a ClassCastException if the section's header is any other
                    // type.
                    val header = this@AccountsSignUp.navHeader as NavigationHeader
                    header.style {
                        top = 0f
                        // The header's height equals the top safe-area inset converted with dp.
                        height = Global.SafeArea.top.dp
                    }
                    header.allowBack = false
                    header.allowMenu = false
                    // A missing page title leaves the header text empty.
                    header.text = view.PageTitle ?: ""
                    this@AccountsSignUp.content.style {
                        elevation = 4f
                    }
                    this@AccountsSignUp.content.renderChildren {
                        VerticalScrollBlock {
                            style {
                                backgroundColor = UIConstants.Colors.background.WHITE
                                // Horizontal padding follows the safe area
                                this@VerticalScrollBlock.setContentPadding(
                                        Global.SafeArea.horizontal.dp + 16f,
                                        8f,
                                        Global.SafeArea.horizontal.dp + 16f,
                                        8f
                                )
                            }
                            renderChildren {
                                FormBlock {
                                    style {
                                        // With autosize the form's height follows its fields while
                                        // its width fills the scroll area.
                                        this@FormBlock.autosize = true
                                        widthPercent = 100f
                                    }
                                    asThisContainsTextWaitForLayout {
                                        renderChildren {
                                            // If Content is null, neither the fields nor the
                                            // trailing spacer are added.
                                            view.Content?.let { content ->
                                                FormContentHandler.addContent(
                                                   content,
                                                   this,
                                                   UIConstants.Colors.background.FIELDS_DARK,
                                                   null,
                                                   true,
                                                   true,
                                                   updateView = {
                                                       updateViewData()
                                                   },
                                                   validate = {
                                                       AccountsInteractor.SignUp.submit(
                                                          content
                                                       ) {
                                                           // The callback's array replaces only the content; if
                                                           // viewData were null, copyWithContent would keep it
                                                           // null.
                                                           model = model.copyWithContent(it)
                                                       }
                                                   }
                                               )
                                                // A 44-unit-high, full-width empty block after the
                                                // generated fields.
                                                UIBlock {
                                                    style {
                                                        widthPercent = 100f
                                                        height = 44f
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

    /**
     * The current content is passed along, and a null result becomes a default-constructed
     * response, so this never returns null.
     */
    override suspend fun getViewData(): GetSignUpViewResponse =
        AccountsInteractor.SignUp.getView(model.viewData?.Content) ?: GetSignUpViewResponse()

    data class Model(
        override val viewData: GetSignUpViewResponse?,
    ) : ViewDataModel.Model<GetSignUpViewResponse, Model> {
        // This is the hook through which ViewDataModel installs fetched view data into a new
        // Model.
        override fun copyWithViewData(viewData: GetSignUpViewResponse?): Model = copy(viewData = viewData)

        // Copies both levels: the response is copied with the new content, then wrapped in a new
        // Model.
        fun copyWithContent(content: Array<CheckoutGroupContent>?) = copy(viewData = viewData?.copy(Content = content))
    }
}
