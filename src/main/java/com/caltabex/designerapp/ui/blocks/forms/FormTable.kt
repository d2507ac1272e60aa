/*
 * Draws a form group by passing the current CheckoutGroupContent's Content and Header to
 * FormContentHandler, which adds the children. Nothing is drawn while model is null.
 */
package com.caltabex.designerapp.ui.blocks.forms

import android.content.Context
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.CheckoutGroupContent
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIBlockProperty

class FormTable(context: Context) : UIBlock(context) {
    data class Model(
        val current: CheckoutGroupContent,
        val bgColor: Int,
        val last: CheckoutGroupContent?,
        val updateView: (() -> Unit)?,
        val validate: (() -> Unit)?
    )
    var model: Model? by UIBlockProperty(null)

    init {
        render {
            model?.let { m ->
                renderChildren {
                    // The full-width minimum and flex 1 let the group stretch across its parent.
                    style {
                        setMinWidthPercent(100f)
                        setFlex(1f)
                    }

                    // The children are built on the renderChildren receiver. bgColor, both
                    // callbacks and the previous input are passed through unchanged.
                    FormContentHandler.addContent(
                        m.current.Content,
                        this@renderChildren,
                        m.bgColor,
                        m.current,
                        updateView = m.updateView,
                        validate = m.validate,
                        header = m.current.Header,
                        lastInput = m.last
                    )
                }
            }
        }
    }
}
