/*
 * Shows one option of a radio group built from a CheckoutGroupContent. It draws a radio row, then
 * the option's nested content if the option is selected, then an optional edit link. Tapping the
 * block marks this option selected and clears Selected on every other entry in the parent's
 * Content list, then calls validate. Nothing is drawn until model is assigned.
 */
package com.caltabex.designerapp.ui.blocks.forms

import android.content.Context
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.CheckoutGroupContent
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIBlockProperty
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.TextBlock
import com.caltabex.uiblocks.px
import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaEdge

class FormRadioMulti(context: Context) : UIBlock(context) {

    /**
     * current is the option being shown, parentContent holds the sibling list that a tap rewrites,
     * and updateView and validate are passed on to nested content and to edit actions.
     */
    data class Model(
            val current: CheckoutGroupContent,
            val parentContent: CheckoutGroupContent? = null,
            val bgColor: Int,
            val updateView: (() -> Unit)?,
            val validate: (() -> Unit)?
    )

    /**
     * Starts as null, and while it is null the render block adds no children.
     */
    var model by UIBlockProperty<Model?>(null)

    init {
        render {
            model?.let { model ->
                renderChildren {

                    // The row takes its text and checked state from current, so a null Text shows
                    // an empty label and a null Selected counts as unselected.
                    addIndexed(FormRadioMultiRow(context, model.current.Text ?: "").apply {
                        selected = model.current.Selected == true
                    })

                    // Only the selected option expands its nested content, passing current as the
                    // parent of those children.
                    if (model.current.Selected == true) {
                        UIBlock {
                            FormContentHandler.addContent(model.current.Content, this@UIBlock, model.bgColor, model.current, true, updateView = model.updateView, validate = model.validate)
                        }
                    }

                    model.current.EditButton?.let { editButton ->
                        TextBlock {
                            text = editButton.Label ?: ""
                            size = 14f
                            lineHeight = 18f
                            color = UIConstants.Colors.foreground.BLUE

                            style.alignItems = YogaAlign.FLEX_START
                            style.apply {
                                setMargin(YogaEdge.LEFT, 28f.px)
                                setMinHeight(36f.px)
                            }

                            // If ActionType is null, the label is still shown but does not respond
                            // to taps.
                            editButton.ActionType?.let { actionType ->
                                doOnTap {
                                    if (it == UIBlock.TouchType.TAP) {
                                        FormContentHandler.performAction(context, actionType, model.updateView, model.validate)
                                    }
                                }
                            }
                        }
                    }

                    // Tapping the row selects this option among its siblings
                    doOnTap { touch ->
                        if (touch == UIBlock.TouchType.TAP) {
                            // If parentContent or its Content is null, no Selected flag changes,
                            // but validate still runs.
                            model.parentContent?.Content?.forEach {
                                it?.Selected = it == model.current
                            }
                            model.validate?.invoke()
                        }
                    }

                    style {
                        paddingBottom = 8f
                    }
                }
            }
        }
    }
}
