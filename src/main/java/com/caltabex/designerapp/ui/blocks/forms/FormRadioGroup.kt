/*
 * Renders a form block that, once a model is set, adds the model's checkout group content as
 * children through FormContentHandler, passing along the background color, padding flag and update
 * and validate callbacks.
 */
package com.caltabex.designerapp.ui.blocks.forms

import android.content.Context
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.CheckoutGroupContent
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIBlockProperty

class FormRadioGroup(context: Context) : UIBlock(context) {

    data class Model (
        val parentContent: CheckoutGroupContent,
        val padding: Boolean,
        val bgColor: Int,
        val updateView: (() -> Unit)?,
        val validate: (() -> Unit)?
    )

    var model: Model? by UIBlockProperty(null)

    init {

        render {
            style {
                paddingTop = 8f
                paddingBottom = 4f
            }
            // Copied to a local so the null check smart-casts, since a delegated property cannot
            // be smart-cast.
            val model = model
            if(model != null) {

                renderChildren {

                    FormContentHandler.addContent(model.parentContent.Content, this, model.bgColor, model.parentContent, model.padding, updateView = model.updateView, validate = model.validate)
                }
            }
        }

    }
}
