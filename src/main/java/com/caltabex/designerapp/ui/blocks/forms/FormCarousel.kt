/*
 * Shows one checkout group as a form block by handing the model's group content, background color
 * and optional callbacks to FormContentHandler inside a styled child area. While the model is
 * null, nothing is drawn.
 */
package com.caltabex.designerapp.ui.blocks.forms

import android.content.Context
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.CheckoutGroupContent
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIBlockProperty

class FormCarousel(context: Context) : UIBlock(context) {

    data class Model(
        val current: CheckoutGroupContent,
        val bgColor: Int,
        val updateView: (() -> Unit)?,
        val validate: (() -> Unit)?
    )

    var model by UIBlockProperty<Model?>(null)

    init {
        render {
            // A null model skips renderChildren entirely, so no content or border is added.
            model?.let { carousel ->
                this.renderChildren {

                    style {
                        minWidthPercent = 100f
                        flex = 1f
                        paddingAll = 4f
                        // The border is set on the renderChildren receiver, not on the style
                        // builder.
                        this@renderChildren.setBorder(2f, 0x66FFFF00)
                    }

                    // This children scope is the target; the group is passed both whole and as its
                    // Content.
                    FormContentHandler.addContent(
                            carousel.current.Content, this, carousel.bgColor, carousel.current,
                            true, updateView = carousel.updateView,
                            validate = carousel.validate
                    )

                }
            }
        }
    }

}
