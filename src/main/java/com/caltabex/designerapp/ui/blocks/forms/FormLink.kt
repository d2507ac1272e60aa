/*
 * Draws a fixed-height row holding a blue cart icon and bold blue text taken from the model's
 * CheckoutGroupContent. A tap hands that content's ActionType and the model's two callbacks to
 * FormContentHandler.performAction. The model is stored through UIBlockProperty and is read both
 * while rendering and on each tap.
 */
package com.caltabex.designerapp.ui.blocks.forms

import android.content.Context
import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaFlexDirection
import com.facebook.yoga.YogaJustify
import com.caltabex.designerapp.R
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.CheckoutGroupContent
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIBlockProperty
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.px
import com.caltabex.uiblocks.utils.CustomFonts
import com.caltabex.uiblocks.components.TextBlock
import com.caltabex.uiblocks.components.Vector

class FormLink(context: Context) : UIBlock(context) {

    /**
     * The two optional callbacks are never called here; they are passed unchanged to
     * performAction.
     */
    data class Model(
        val current: CheckoutGroupContent,
        val updateView: (() -> Unit)?,
        val validate: (() -> Unit)?
    )

    var model: Model? by UIBlockProperty(null)

    init {
        render {
            renderChildren {
                style.apply {
                    // The icon takes 20 plus an 8 margin, and the text's flex of 1 fills the rest
                    // of the row.
                    flexDirection = YogaFlexDirection.ROW
                    justifyContent = YogaJustify.FLEX_START
                    setHeight(36F.px)
                }

                Vector {
                    style {
                        marginRight = 8F
                    }

                    shape = R.drawable.cart_add
                    size = 20F
                    color = UIConstants.Colors.foreground.BLUE
                    centerVertical = true
                }

                TextBlock {
                    style {
                        alignItems = YogaAlign.FLEX_START
                        flex = 1.0F
                        widthPercent = 100F
                    }

                    maxLines = 10
                    size = 16F
                    lineHeight = 20F
                    color = UIConstants.Colors.foreground.BLUE
                    family = CustomFonts.sourceSansProBold

                    // The text is set only when model, current and Text are all non-null;
                    // otherwise creole keeps its previous value.
                    model?.current?.Text?.let {
                        creole = it
                    }
                }

                doOnTap { tap ->
                    when (tap) {
                        // Only a plain TAP runs the action; every other touch type falls into the
                        // empty branch.
                        UIBlock.TouchType.TAP -> {
                            // The model is read when the tap happens, so a null model passes nulls
                            // for the action type and both callbacks.
                            FormContentHandler.performAction(
                                context,
                                model?.current?.ActionType,
                                model?.updateView,
                                model?.validate
                            )
                        }
                        else -> {}
                    }
                }
            }
        }
    }
}
