/*
 * Renders a card from a CheckoutGroupContent by letting FormContentHandler.addContent build the
 * items in its Content list into this block. The card passes along its background color, the
 * content itself as parent, padding enabled and both callbacks. Nothing renders while model is
 * null.
 */
package com.caltabex.designerapp.ui.blocks.forms

import android.content.Context
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.CheckoutGroupContent
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIBlockProperty

class FormCard(context: Context) : UIBlock(context) {
    data class Model(
        val current: CheckoutGroupContent,
        val bgColor: Int,
        val updateView: (() -> Unit)?,
        val validate: (() -> Unit)?
    )


    var model: Model? by UIBlockProperty(null)

    init {
        render {
            model?.let {
                renderChildren {
                    // The container is at least full width and grows with flex 1, and this is set
                    // before addContent adds children.
                    style {
                        minWidthPercent = 100f
                        flex = 1f
                    }
                    // Here "it" is the non-null Model from model?.let, so every argument comes
                    // from that same Model.
                    FormContentHandler.addContent(
                        content = it.current.Content,
                        block = this,
                        bgColor = it.bgColor,
                        parent = it.current,
                        padding = true,
                        updateView = it.updateView,
                        validate = it.validate
                    )
                }
            }

        }
    }

}
