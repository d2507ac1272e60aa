/*
 * Builds the sign-up submit section. It registers a route for itself, mounts the main menu nav
 * bar, and on every render pushes the current model into that route. It then builds a scrolling
 * form from the view data, either at once if the layout is already laid out, or from a one-shot
 * layout-change listener that builds the identical tree. The form's validate callback calls
 * sendVerify with the stored email on an IO coroutine and writes the response's form content back
 * into the model.
 */
package com.caltabex.designerapp.ui.sections.accounts

import android.content.Context
import android.view.View
import androidx.core.view.ViewCompat
import com.facebook.yoga.YogaFlexDirection
import com.caltabex.designerapp.Domain
import com.caltabex.designerapp.clean.interactors.accounts.AccountsInteractor
import com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels.GetSignUpSubmitViewResponse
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

class AccountsSignUpSubmit(context: Context, initialModel: Model) : SectionWithHeader(context = context) {

    /**
     * Both fields are nullable. A null viewData leaves the section with only its header and nav
     * bar, and a null email is passed unchanged to sendVerify.
     */
    data class Model(val viewData: GetSignUpSubmitViewResponse?, val email: String?)

    var model by UIBlockProperty(initialModel)

    init {
        /**
         * The route is pushed once with the initial model. Each render then overwrites that
         * route's stored model with the current one.
         */
        routeId = Domain.Routes.push(Domain.Routes.Targets.ACCOUNTS_SIGN_UP_SUBMIT, initialModel)

        mount {
            MainMenuNavBar { }
        }

        render {
            // The update is skipped when push returned a null routeId.
            routeId?.let { Domain.Routes.update(it, model) }

            //wait for layout to render the next part
            if ((layout as View).let { view -> ViewCompat.isLaidOut(view) && !view.isLayoutRequested }) {

                // Set form data
                model.viewData?.let { formData ->

                    style {
                        // Column direction with flex 1 lets the section fill its parent
                        // vertically.
                        flexDirection = YogaFlexDirection.COLUMN
                        flex = 1f
                    }

                    // The cast fails at runtime if the header is not a NavigationHeader. Back is
                    // enabled and the menu hidden.
                    with (navHeader as NavigationHeader) { allowBack = true; allowMenu = false }
                    content.renderChildren {
                        VerticalScrollBlock {
                            style {
                                backgroundColor = UIConstants.Colors.background.WHITE

                                // Horizontal padding is the safe-area inset in dp plus 16 on each
                                // side, so an inset of 0 gives 16, 8, 16, 256 for left, top, right
                                // and bottom.
                                this@VerticalScrollBlock.setContentPadding(getDp(Global.SafeArea.horizontal) + 16f, 8f, getDp(Global.SafeArea.horizontal) + 16f, 256f)
                            }

                            renderChildren {
                                FormBlock {
                                    style {
                                        this.widthPercent = 100f
                                    }

                                    asThisContainsTextWaitForLayout {
                                        renderChildren {
                                            // Fields are added only when the view data carries
                                            // Content. Otherwise the form block stays empty.
                                            formData.Content?.let { fc ->
                                                FormContentHandler.addContent(fc, this, UIConstants.Colors.background.FIELDS_DARK, validate = {

                                                    CoroutinesHelper.io {
                                                        // Runs off the main thread through
                                                        // CoroutinesHelper.io, and the response may be null.
                                                        val response = AccountsInteractor.SignUp.sendVerify(model.email)
                                                        // Only Content is replaced. A null response sets
                                                        // Content to null, so the next build adds no fields,
                                                        // and a null viewData stays null.
                                                        model = model.copy(viewData = model.viewData?.copy(
                                                            Content = response?.Content
                                                        ))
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
            } else {
                //wait for layout
                (layout as View).addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    // Runs on the next layout pass of the section's view. Every render that
                    // reaches this branch registers one more listener.
                    override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {

                        // Removing the listener first makes this build run once per registration.
                        // Otherwise every later resize or relayout would rebuild the content.
                        view.removeOnLayoutChangeListener(this)

                        // Set form data
                        model.viewData?.let { formData ->

                            style {
                                // Same column and flex 1 setup as the branch that runs
                                // immediately.
                                flexDirection = YogaFlexDirection.COLUMN
                                flex = 1f
                            }

                            // Must match the immediate branch: back allowed, menu hidden.
                            with (navHeader as NavigationHeader) { allowBack = true; allowMenu = false }
                            content.renderChildren {
                                VerticalScrollBlock {
                                    style {
                                        backgroundColor = UIConstants.Colors.background.WHITE

                                        // Same padding formula as the immediate branch.
                                        this@VerticalScrollBlock.setContentPadding(getDp(Global.SafeArea.horizontal) + 16f, 8f, getDp(Global.SafeArea.horizontal) + 16f, 256f)
                                    }

                                    renderChildren {
                                        FormBlock {
                                            style {
                                                this.widthPercent = 100f
                                            }

                                            asThisContainsTextWaitForLayout {
                                                renderChildren {
                                                    // As above, no fields are added when Content is
                                                    // null.
                                                    formData.Content?.let { fc ->
                                                        FormContentHandler.addContent(fc, this, UIConstants.Colors.background.FIELDS_DARK, validate = {

                                                            CoroutinesHelper.io {
                                                                val response = AccountsInteractor.SignUp.sendVerify(model.email)
                                                                // Same write-back as the immediate branch: a null
                                                                // response clears Content.
                                                                model = model.copy(viewData = model.viewData?.copy(
                                                                    Content = response?.Content
                                                                ))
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
                })
            }


        }

    }
}
