/*
 * Lays out one checkout group's content as a row at least 44 high and full width. On render, the
 * model's current group content goes to FormContentHandler.addContent, along with the background
 * colour, the update and validate callbacks and the previous group content.
 */
package com.caltabex.designerapp.ui.blocks.forms

import android.content.Context
import com.facebook.yoga.YogaFlexDirection
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.CheckoutGroupContent
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIBlockProperty

class FormHorizontalGroup(context: Context) : UIBlock(context) {
    data class Model(
            val current: CheckoutGroupContent,
            val bgColor: Int,
            val last: CheckoutGroupContent?,
            val updateView: (() -> Unit)?,
            val validate: (() -> Unit)?
    )

    /**
     * This stays null until it is set, and while it is null render applies only the row style and
     * adds no children.
     */
    var model by UIBlockProperty<Model?>(null)

    init {
        render {
            style {
                widthPercent = 100f
                minHeight = 44f
                flexDirection = YogaFlexDirection.ROW
            }

            model?.let { model ->
                renderChildren {
                    FormContentHandler.addContent(model.current.Content, this, model.bgColor, model.current, true, updateView = model.updateView, validate = model.validate, lastInput = model.last)
                }
            }
        }
    }
}
