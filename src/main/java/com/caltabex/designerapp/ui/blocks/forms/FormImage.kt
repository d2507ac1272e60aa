/*
 * Renders an image block whose size, background and image URL come from the checkout content in
 * model, with defaults used wherever model or a field is missing.
 */
package com.caltabex.designerapp.ui.blocks.forms

import android.content.Context
import android.graphics.Color
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.CheckoutGroupContent
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIBlockProperty
import com.caltabex.uiblocks.getDp
import com.caltabex.uiblocks.components.ImageBlock

class FormImage(context: Context): UIBlock(context) {

    var model by UIBlockProperty<Model?>(null)

    init {
        render {
            renderChildren {
                // Blank or unparseable Background strings also get the default color, because
                // parse errors are caught rather than thrown.
                style {
                    width = model?.current?.Width?.getDp() ?: 80F
                    height = model?.current?.Height?.getDp() ?: 80F
                    // Falls back to a translucent grey when no background color is given
                    backgroundColor = model?.current?.Background?.takeIf { it.isNotBlank() }?.let { runCatching { Color.parseColor(it) }.getOrNull() } ?: 0x66888888
                }
                ImageBlock {
                    // A missing Url hands ImageBlock an empty string.
                    url = model?.current?.Url ?: ""
                }
            }
        }
    }

    data class Model(val current: CheckoutGroupContent)

}
