/*
 * Renders the pair of action buttons of the save-project view into a given container block, using
 * a GetSaveProjectViewResponse. SaveProjectButtons is invoked as a function on the container. It
 * reads the discard button's action type once and passes the resulting flag to both builders,
 * which use it to pick the order, colours and icon. Each builder adds its button only when the
 * response carries that button, so a missing button leaves just the spacer and the other button.
 * Taps go to SaveTapHandler or DiscardTapHandler, built from the same params and context.
 */
package com.caltabex.designerapp.controllers

import android.content.Context
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.DrawableCompat
import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaFlexDirection
import com.facebook.yoga.YogaJustify
import com.caltabex.designerapp.R
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ActionType
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.GetSaveProjectViewResponse
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.TextBlock
import com.caltabex.uiblocks.components.Vector
import com.caltabex.uiblocks.utils.CustomFonts

/**
 * Implements (UIBlock) -> Unit, so an instance can be passed wherever a render lambda for a block
 * is expected.
 */
class SaveProjectButtons(
        private val response: GetSaveProjectViewResponse,
        private val context: Context,
        private val params: SaveProjectController.Params
) : (UIBlock) -> Unit {

    override fun invoke(container: UIBlock) {
        // A null DiscardButton or a null ActionType compares unequal, so goToCart becomes false
        // and the discard button is added first; when DiscardButton is null, that call adds
        // nothing.
        val goToCart = response.DiscardButton?.ActionType == ActionType.VALIDATE_PROJECT

        // When the discard button validates the project, the save button
        // leads to the cart and is placed first.

        if (goToCart) addSaveButton(response, container, params, context, goToCart) else addDiscardButton(response, container, context, goToCart, params)

        // The spacer is added between the two slots in every case, even when one or both buttons
        // are absent.
        container.UIBlock(SaveProjectSpacerBlock)

        if (goToCart) addDiscardButton(response, container, context, goToCart, params) else addSaveButton(response, container, params, context, goToCart)

    }

}

    /**
     * Adds nothing when SaveButton is null; otherwise it builds an outer tappable block, an inner
     * block with a rounded background, and a row holding an optional icon and the label.
     */
    private fun addSaveButton(uiBlocks: GetSaveProjectViewResponse, uiBlock: UIBlock, params: SaveProjectController.Params,
                              context: Context, goToCart: Boolean) {
        val button = uiBlocks.SaveButton
        button?.let { saveButton ->
            uiBlock.UIBlock {
                style(SaveButtonStyle)
                doOnTap(SaveTapHandler(saveButton, uiBlocks, params, context))
                renderChildren {
                    style {
                        height = 48f
                        alignSelf = YogaAlign.CENTER
                        paddingHorizontal = 8f
                    }

                    // mutate() gives this drawable its own state, so tinting it does not change
                    // other drawables loaded from rounded_shape; the tint is gray in cart mode and
                    // green otherwise.
                    DrawableCompat.wrap(AppCompatResources.getDrawable(context, R.drawable.rounded_shape)!!.mutate())
                            .let { drawable ->
                                DrawableCompat.setTint(drawable, if (goToCart) UIConstants.Colors.background.GRAY
                                    else UIConstants.Colors.background.GREEN)
                                layout.setBackground(drawable)
                            }

                    UIBlock {
                        style {
                            alignContent = YogaAlign.CENTER
                            justifyContent = YogaJustify.CENTER
                            flexDirection = YogaFlexDirection.ROW
                            height = 36f
                            paddingHorizontal = 16f
                        }

                        renderChildren {

                            // The if has no braces, so it guards only the Vector below: the save
                            // icon is added only when not going to the cart, while the TextBlock
                            // is always added.
                            if (!goToCart)

                            Vector {
                                setShape(R.drawable.save)
                                setSize(24f)
                                setColor(UIConstants.Colors.foreground.FORCE_WHITE)
                                setCenter(true)

                                style { marginRight = 4f }
                            }

                            TextBlock {
                                // With a null Label, setText is not called at all.
                                saveButton.Label?.let {
                                    setText(it)

                                }
                                setSize(14f)
                                setColor(
                                        if (goToCart) UIConstants.Colors.background.BLACK else UIConstants.Colors.foreground.FORCE_WHITE
                                )
                                setFamily(CustomFonts.sourceSansProRegular)

                                style {
                                    heightPercent = 100f
                                    // Width is the block's singleLineWidth plus 8, so a value of
                                    // 60 gives 68; setText and setSize run above, before this
                                    // style block reads it.
                                    width = this@TextBlock.singleLineWidth + 8f
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Adds nothing when DiscardButton is null; the button's content comes from
     * DiscardButtonContent, and DiscardTapHandler receives only params and context, not the button
     * itself.
     */
    private fun addDiscardButton(uiBlocks: GetSaveProjectViewResponse, uiBlock: UIBlock, context: Context,
                                 goToCart: Boolean, params: SaveProjectController.Params) {
        val button = uiBlocks.DiscardButton
        button?.let { discardButton ->
            uiBlock.UIBlock {
                style(DiscardButtonStyle)
                renderChildren(DiscardButtonContent(
                        context, goToCart, discardButton
                ))
                doOnTap(DiscardTapHandler(
                        params, context
                ))
            }
        }
    }
