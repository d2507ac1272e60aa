/*
 * On construction it sets up render from the model and then pushes an ADDRESS_VALIDATION route
 * carrying that model. With no viewData the content stays empty. The header title prefers
 * VerificationTitle, then PageTitle, then an empty string. Each ContentVerification group's
 * Content is added by FormContentHandler inside a scroll block.
 */
package com.caltabex.designerapp.ui.sections.checkout.address

import android.content.Context
import com.facebook.yoga.YogaEdge
import com.caltabex.designerapp.Domain
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.ActionType
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.ValidateAddressResponse
import com.caltabex.designerapp.ui.blocks.NavigationHeader
import com.caltabex.designerapp.ui.blocks.SectionWithHeader
import com.caltabex.designerapp.ui.blocks.atomic.VerticalScrollBlock
import com.caltabex.designerapp.ui.blocks.forms.FormContentHandler
import com.caltabex.uiblocks.Global
import com.caltabex.uiblocks.px

/**
 *  AddressValidation:
 *  Shows the address variants the server offers for an address it could not verify; each
 *  variant's content carries its own actions. Back returns to the form.
 */
class AddressValidation(context: Context, model: Model) : SectionWithHeader(context) {

    class Model(
        val viewData: ValidateAddressResponse?,
        val action: ActionType?
    )

    /**
     * Wraps the two values in a Model.
     */
    constructor(context: Context, viewData: ValidateAddressResponse?, action: ActionType?) : this(context, Model(viewData, action))

    init {
        render {
            content.renderChildren {
                model.viewData?.let { data ->
                    (navHeader as NavigationHeader).text = data.VerificationTitle ?: data.PageTitle ?: ""
                    VerticalScrollBlock {
                        // The horizontal padding is the safe-area inset plus 8 dp in px; the
                        // vertical padding is 8 dp.
                        setContentPadding(YogaEdge.HORIZONTAL, Global.SafeArea.horizontal + 8F.px)
                        setContentPadding(YogaEdge.VERTICAL, 8F.px)
                        renderChildren {
                            data.ContentVerification?.forEach { group ->
                                FormContentHandler.addContent(group.Content, this)
                            }
                        }
                    }
                }
            }
        }
        /**
         * routeId keeps the id that push returns for this screen's route.
         */
        routeId = Domain.Routes.push(Domain.Routes.Targets.ADDRESS_VALIDATION, model)
    }
}
