/*
 * Shows the sign-up success screen from a `SignUpResponse` and an email. `init` pushes a route,
 * and the second render pass relies on the route id it stores. Each pass of that render saves the
 * current model to the route. Once layout is done, it fills the header and a scrolling form from
 * the response's title and content. The form's validate action calls the verification request and
 * assigns a new model holding the returned content.
 */
package com.caltabex.designerapp.ui.sections.accounts

import android.content.Context

import androidx.core.view.doOnLayout

import com.facebook.yoga.YogaFlexDirection
import com.caltabex.designerapp.Domain
import com.caltabex.designerapp.clean.interactors.accounts.AccountsInteractor
import com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels.SignUpResponse
import com.caltabex.designerapp.ui.blocks.FormBlock
import com.caltabex.designerapp.ui.blocks.MainMenuNavBar
import com.caltabex.designerapp.ui.blocks.NavigationHeader
import com.caltabex.designerapp.ui.blocks.SectionWithHeader
import com.caltabex.designerapp.ui.blocks.atomic.VerticalScrollBlock
import com.caltabex.designerapp.ui.blocks.forms.FormContentHandler
import com.caltabex.uiblocks.Global
import com.caltabex.uiblocks.UIBlockProperty
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.getDp
import com.caltabex.uiblocks.utils.CoroutinesHelper

class AccountsSignUpSuccess(context: Context, initialModel: Model) : SectionWithHeader(context) {

    /**
     * `viewData` may be null, and then nothing below the nav bar is built. `email` is passed
     * unchanged to `sendVerify`.
     */
    data class Model(
        val viewData: SignUpResponse?,
        val email: String?
    )

    var model by UIBlockProperty(initialModel)

    init {

        /**
         * The id returned here is kept so each later render can update the same route entry rather
         * than push a new one.
         */
        routeId = Domain.Routes.push(Domain.Routes.Targets.ACCOUNTS_SIGN_UP_SUCCESS, initialModel)

        // The nav bar is drawn on each render, so a redraw after signing in shows the account.
        render {

            renderChildren { MainMenuNavBar { } }

        }

        render {

            // With no route id the update is skipped, but the screen still renders.
            routeId?.also {

                // Keeps the stored route model equal to the latest model, including content
                // replaced after a verification call.
                Domain.Routes.update(it, model)

            }

            // Waits until the view is laid out; androidx runs the block at once if layout is
            // already complete and none is pending.
            layout.doOnLayout {

                model.viewData?.also { viewData ->

                    style {
                        flexDirection = YogaFlexDirection.COLUMN
                        flex = 1f
                    }

                    navHeader.style {
                        top = 0f
                        // The header is only as tall as the top safe-area inset, converted with
                        // `getDp`.
                        height = getDp(Global.SafeArea.top)
                    }
                    (navHeader as NavigationHeader).allowBack = false
                    navHeader.allowMenu = false
                    // A missing title shows as empty text.
                    navHeader.text = (viewData.PageTitle ?: "")

                    content.style {
                        elevation = 4f
                    }

                    content.renderChildren {

                        VerticalScrollBlock {

                            style {

                                backgroundColor = UIConstants.Colors.background.WHITE

                                // Left and right padding add 16 to the horizontal inset, so an
                                // inset of 0 gives 16. Top padding is 8 and bottom padding is 256.
                                setContentPadding(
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

                                            // Without content the form is left empty.
                                            viewData.Content?.also { content ->

                                                FormContentHandler.addContent(
                                                        content,
                                                        this,
                                                        UIConstants.Colors.background.FIELDS_DARK,
                                                        validate = {

                                                            // Re-sends the verification and shows the returned content
                                                            CoroutinesHelper.io {

                                                                val response = AccountsInteractor.SignUp.sendVerify(model.email)

                                                                // Only `Content` is replaced. If `viewData` is null
                                                                // it stays null, and a null response sets `Content`
                                                                // to null.
                                                                model = model.copy(viewData = model.viewData?.copy(Content = response?.Content))

                                                            }

                                                        })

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
