/*
 * Shows the forgot-password screen: a header with no back or menu controls, and a scrollable white
 * form built from the server-supplied content. On construction, the section registers a route
 * entry holding its model. Each render pass refreshes that entry with the current model. When the
 * form's validate hook runs, the entered content is submitted through the interactor. The callback
 * then replaces only the model's Content, so the route entry picks up the new content on the next
 * render. getViewData supplies the view response, using the interactor with an empty fallback.
 */
package com.caltabex.designerapp.ui.sections.accounts

import android.content.Context
import com.facebook.yoga.YogaFlexDirection
import com.caltabex.designerapp.Domain
import com.caltabex.designerapp.clean.interactors.accounts.AccountsInteractor
import com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels.CheckoutGroupContent
import com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels.GetForgotPasswordViewResponse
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
import com.caltabex.uiblocks.getDp

class AccountsPasswordForgot(
    context: Context, initialModel: Model
) : SectionWithHeader(context), ViewDataModel<GetForgotPasswordViewResponse, AccountsPasswordForgot.Model> {

    /**
     * Holds the nullable view response. Both copy helpers return a new Model and leave this one
     * untouched.
     */
    data class Model(
        override val viewData: GetForgotPasswordViewResponse?
    ) : ViewDataModel.Model<GetForgotPasswordViewResponse, Model> {
        override fun copyWithViewData(viewData: GetForgotPasswordViewResponse?): Model {
            return copy(viewData = viewData)
        }
        /**
         * Changes only the Content of the existing response. If viewData is null, the result still
         * has null viewData, so the supplied content is dropped.
         */
        fun copyWithContent(content: Array<CheckoutGroupContent>?) : Model {
            val viewData = this.viewData?.copy(Content = content)
            return copy(viewData = viewData)
        }
    }

    override val retainPrevious: Boolean = true

    /**
     * Starts from initialModel and is reassigned by the submit callback with a copy carrying the
     * returned content.
     */
    override var model: Model by UIBlockProperty(initialModel)

    init {

        // Registered once, at construction, with the initial model. The returned id is kept so
        // later renders update this same entry instead of pushing new ones.
        routeId = Domain.Routes.push(Domain.Routes.Targets.PASSWORD_FORGOT, model)

        mount {

            MainMenuNavBar {}

        }

        render {

            asThisContainsTextWaitForLayout {

                // Skipped when push returned no id. Otherwise the entry is overwritten with the
                // model as it is at this render, including content replaced after a submit.
                routeId?.let { Domain.Routes.update(it, model) }

                // With no view data, nothing is styled or rendered beyond the mounted nav bar.
                model.viewData?.also { viewData ->

                    style {
                        flexDirection = YogaFlexDirection.COLUMN
                        flex = 1f
                    }

                    val header = navHeader as NavigationHeader
                    header.style {
                        top = 0f
                        // The header is pinned to the top and is exactly as tall as the top
                        // safe-area inset converted by getDp.
                        height = getDp(Global.SafeArea.top)
                    }
                    header.allowBack = false
                    header.allowMenu = false
                    // A missing page title shows as empty text rather than failing.
                    header.text = viewData.PageTitle ?: ""

                    content.style {
                        elevation = 4f
                    }

                    content.renderChildren {

                        VerticalScrollBlock {

                            style {
                                backgroundColor = UIConstants.Colors.background.WHITE

                                // Left and right padding is the horizontal safe-area inset plus
                                // 16, for example 16 on each side when the inset converts to 0.
                                // The top is 8 and the bottom is 256.
                                this@VerticalScrollBlock.setContentPadding(
                                    getDp(Global.SafeArea.horizontal) + 16f,
                                    8f,
                                    getDp(Global.SafeArea.horizontal) + 16f,
                                    256f
                                )
                            }

                            renderChildren {

                                FormBlock {
                                    style {
                                        widthPercent = 100f
                                    }
                                    asThisContainsTextWaitForLayout {
                                        renderChildren {

                                            // When Content is null the form gets no children.
                                            // Inside validate, the callback's own content
                                            // parameter shadows this one, and the new model is
                                            // copied from whatever model holds when the callback
                                            // fires.
                                            viewData.Content?.also { content ->

                                                FormContentHandler.addContent(
                                                    content = content,
                                                    block = this,
                                                    bgColor = UIConstants.Colors.background.FIELDS_DARK,
                                                    center = true,
                                                    validate = {
                                                        AccountsInteractor.PasswordForgot.submit(
                                                            content = content,
                                                            callback = { content ->
                                                                model = model.copyWithContent(content = content)
                                                            }
                                                        )
                                                    }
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

    /**
     * Loads the view again; an empty response stands in for a failed load.
     */
    override suspend fun getViewData(): GetForgotPasswordViewResponse {
        return AccountsInteractor.PasswordForgot.getView() ?: GetForgotPasswordViewResponse()
    }

}
