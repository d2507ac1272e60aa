/*
 * Shows the confirmation screen after a forgot-password request. The init block registers a route,
 * mounts the main menu nav bar and installs a render callback that fills the header and a
 * scrolling form from the model's ForgotPasswordResponse. Rendering depends on layout state: if
 * the root layout is already laid out with no layout pending, the content is built at once.
 * Otherwise a one-shot layout-change listener builds the same content on the next layout pass.
 * Nothing beyond the route update happens while viewData is null.
 */
package com.caltabex.designerapp.ui.sections.accounts

import android.content.Context
import android.view.View
import androidx.core.view.ViewCompat
import com.facebook.yoga.YogaFlexDirection
import com.caltabex.designerapp.Domain
import com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels.ForgotPasswordResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.ActionType
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.CheckoutGroupContent
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.CheckoutGroupContentStyleType
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.designerapp.ui.blocks.FormBlock
import com.caltabex.designerapp.ui.blocks.MainMenuNavBar
import com.caltabex.designerapp.ui.blocks.NavigationHeader
import com.caltabex.designerapp.ui.blocks.SectionWithHeader
import com.caltabex.designerapp.ui.blocks.atomic.VerticalScrollBlock
import com.caltabex.designerapp.ui.blocks.forms.FormButton
import com.caltabex.designerapp.ui.blocks.forms.FormContentHandler
import com.caltabex.localization.Localization
import com.caltabex.uiblocks.Global
import com.caltabex.uiblocks.UIBlockProperty
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.getDp

class AccountsPasswordForgotSubmitted(context: Context, initialModel: Model) : SectionWithHeader(context)
{
    /**
     * Wraps the response that drives the screen; a null viewData leaves the header and content
     * untouched on every render.
     */
    data class Model(val viewData: ForgotPasswordResponse?)

    var model: Model by UIBlockProperty(initialModel)

    init {
        /**
         * Pushed once per instance, before any render, so routeId is set when the render callback
         * first runs and can be updated there.
         */
        routeId = Domain.Routes.push(Domain.Routes.Targets.PASSWORD_FORGOT_SUBMITTED, initialModel)

        mount {
            MainMenuNavBar {  }
        }

        render {
            // Keeps the registered route entry in step with the current model on every render;
            // skipped when routeId is null.
            routeId?.let { id -> Domain.Routes.update(id, model) }
            // Build the content only once the layout has been laid out
            if(ViewCompat.isLaidOut(layout) && !layout.isLayoutRequested)
            {
                // Everything below needs viewData, so a null response builds nothing on this path.
                model.viewData?.let { viewData ->

                    style {
                        // A column with flex 1 makes the section take the remaining space of its
                        // parent along the main axis.
                        flexDirection = YogaFlexDirection.COLUMN
                        flex = 1f
                    }

                    navHeader.style {
                        top = 0f
                        // The header is pinned to the top and sized to the top safe-area inset
                        // converted with getDp.
                        height = Global.SafeArea.top.getDp()
                    }

                    (navHeader as NavigationHeader).allowBack = false
                    // Both back and menu controls are turned off on the header. A null PageTitle
                    // falls back to an empty title.
                    navHeader.allowMenu = false
                    navHeader.text = viewData.PageTitle ?: ""

                    content.style {
                        // Elevation 4 on the content container, below the header styling above.
                        elevation = 4f
                    }

                    content.renderChildren {
                        VerticalScrollBlock {

                            style {
                                backgroundColor = UIConstants.Colors.background.WHITE
                                // Horizontal padding adds 16 to the safe-area inset. With a 0
                                // inset the left and right padding are 16 each, the top is 8 and
                                // the bottom is 256, leaving space below the last form element.
                                setContentPadding(Global.SafeArea.horizontal.getDp() + 16f, 8f, Global.SafeArea.horizontal.getDp() + 16f, 256f)
                            }

                            renderChildren {
                                FormBlock {

                                    style {
                                        widthPercent = 100f
                                    }

                                    asThisContainsTextWaitForLayout {
                                        renderChildren {

                                            // Server-supplied content is added to this form with
                                            // the dark field background. When Content is null only
                                            // the spacer and button appear.
                                            viewData.Content?.let { contentData ->
                                                FormContentHandler.addContent(
                                                        contentData,
                                                        this,
                                                        UIConstants.Colors.background.FIELDS_DARK
                                                )
                                            }

                                            // A 16-unit spacer between the content fields and the
                                            // button.
                                            UIBlock {
                                                style {
                                                    height = 16f
                                                }
                                            }

                                            // The button is labelled with the localized "continue"
                                            // text, or the literal "Continue" when the lookup
                                            // returns null. updateView does nothing, and validate
                                            // calls MainActivity.navigation.back() instead of
                                            // sending a request.
                                            addIndexed(FormButton(context)).model = FormButton.Model(
                                                    current = CheckoutGroupContent(ActionType.PASSWORD_FORGOT_SUBMIT, Text = Localization.getLocalization("continue") ?: "Continue", StyleType = CheckoutGroupContentStyleType.BUTTON_SUBMIT),
                                                    updateView = { },
                                                    validate = {
                                                        MainActivity.navigation.back()
                                                    })
                                        }
                                    }

                                }
                            }

                        }
                    }

                }
            }
            else
            {
                // Used when the layout is not yet laid out or has a layout pending, so the content
                // is deferred until the next layout change.
                layout.addOnLayoutChangeListener(object: View.OnLayoutChangeListener {
                    override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                        // Removing the listener first makes it fire only once. Later layout
                        // changes do not rebuild the content again through this listener.
                        view.removeOnLayoutChangeListener(this)

                        // The model is read when the layout change fires, not when render ran, so
                        // a model assigned in between is the one displayed.
                        model.viewData?.let { viewData ->

                            style {
                                flexDirection = YogaFlexDirection.COLUMN
                                flex = 1f
                            }

                            navHeader.style {
                                // Written as this.top because the onLayoutChange parameter named
                                // top would otherwise shadow the style property.
                                this.top = 0f
                                height = Global.SafeArea.top.getDp()
                            }

                            (navHeader as NavigationHeader).allowBack = false
                            navHeader.allowMenu = false
                            // Same header setup as the immediate branch: no back or menu controls,
                            // and an empty title when PageTitle is null.
                            navHeader.text = viewData.PageTitle ?: ""

                            content.style {
                                elevation = 4f
                            }

                            content.renderChildren {
                                VerticalScrollBlock {

                                    style {
                                        backgroundColor = UIConstants.Colors.background.WHITE
                                        // Same padding rule as the immediate branch: the inset
                                        // plus 16 on each side, 8 at the top and 256 at the
                                        // bottom.
                                        setContentPadding(Global.SafeArea.horizontal.getDp() + 16f, 8f, Global.SafeArea.horizontal.getDp() + 16f, 256f)
                                    }

                                    renderChildren {
                                        FormBlock {

                                            style {
                                                widthPercent = 100f
                                            }

                                            asThisContainsTextWaitForLayout {
                                                renderChildren {

                                                    // As in the immediate branch, the content is added
                                                    // only when non-null and uses the dark field
                                                    // background.
                                                    viewData.Content?.let { contentData ->
                                                        FormContentHandler.addContent(
                                                                contentData,
                                                                this,
                                                                UIConstants.Colors.background.FIELDS_DARK
                                                        )
                                                    }

                                                    UIBlock {
                                                        style {
                                                            height = 16f
                                                        }
                                                    }

                                                    // The same Continue button as the immediate branch,
                                                    // whose validate callback navigates back.
                                                    addIndexed(FormButton(context)).model = FormButton.Model(
                                                            current = CheckoutGroupContent(ActionType.PASSWORD_FORGOT_SUBMIT, Text = Localization.getLocalization("continue") ?: "Continue", StyleType = CheckoutGroupContentStyleType.BUTTON_SUBMIT),
                                                            updateView = { },
                                                            validate = {
                                                                MainActivity.navigation.back()
                                                            })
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
