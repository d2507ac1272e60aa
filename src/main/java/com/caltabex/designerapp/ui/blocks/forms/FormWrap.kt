/*
 * Puts a checkout group content item in a padded, bordered container and hands its Content to
 * FormContentHandler.addContent, passing the model's color and optional callbacks through
 * unchanged.
 */
package com.caltabex.designerapp.ui.blocks.forms

import android.content.Context
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.CheckoutGroupContent
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIBlockProperty

class FormWrap(context: Context): UIBlock(context) {

    data class Model(
        val current: CheckoutGroupContent,
        val bgColor: Int,
        val updateView: (() -> Unit)?,
        val validate: (() -> Unit)?
    )

    var model: Model? by UIBlockProperty(null)

    init {
        render {
            renderChildren {
                // A null model skips both the style and the content, so nothing is drawn.
                model?.let {
                    style {
                        minWidthPercent = 100f
                        flex = 1f
                        paddingAll = 4f

                        setBorder(2f, 0x660000FF)
                    }
                    // The added content attaches to the renderChildren receiver, and null
                    // callbacks are forwarded as they are.
                    FormContentHandler.addContent(it.current.Content, this@renderChildren, it.bgColor, it.current, true, updateView = it.updateView, validate = it.validate)
                }
            }
        }
    }
}
