/*
 * Renders one radio option of a checkout form group. It draws a FormRadioRow and, only while the
 * option is selected, its nested content and description text; an edit link is added whenever
 * EditButton is set. Tapping an unselected option sets Selected in place on the shared content
 * objects, clearing it on every sibling in parentContent, then calls updateView so the caller can
 * rebuild the form from the changed flags.
 */
package com.caltabex.designerapp.ui.blocks.forms

import android.content.Context
import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaFlexDirection
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.CheckoutGroupContent
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIBlockProperty
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.TextBlock
import timber.log.Timber

class FormRadio(context: Context) : UIBlock(context) {

    /**
     * parentContent is the group whose Content list holds this option and its siblings, and the
     * tap handler relies on it to select anything. updateView and validate are passed down to
     * nested content and edit actions.
     */
    data class Model(
        val current: CheckoutGroupContent,
        val parentContent: CheckoutGroupContent? = null,
        val bgColor: Int,
        val updateView: (() -> Unit)?,
        val validate: (() -> Unit)?
    )

    var model: Model? by UIBlockProperty(null)
    init {
        render {
            style {
                // The option only stretches (flex 1) when its parent lays children out in a row,
                // so options placed side by side share the row width.
                if (parent?.style?.flexDirection == YogaFlexDirection.ROW) {
                    flex = 1f
                }
            }
            model?.let {
                renderChildren {
                    addIndexed(FormRadioRow(context)).apply {
                        this.model = FormRadioRow.Model(
                            text = it.current.Text ?: "",
                            selected = it.current.Selected ?: false,
                            description = it.current.Description,
                            closeLabel = it.current.DescriptionPopUpButtonLabel
                        )
                    }
                    // Nested content is shown only for the selected option and only if the list is
                    // non-empty, which avoids an empty block with its 8f bottom margin.
                    if (it.current.Selected == true) {
                        it.current.Content?.let {content ->
                            if (content.isNotEmpty()) {
                                UIBlock {
                                    style {
                                        marginBottom = 8f
                                    }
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
                    // The full description is shown inline once the option is selected, wrapped to
                    // up to 100 lines and indented 28f.
                    if (it.current.Selected == true && it.current.Description != null) {
                        TextBlock {
                            creole = it.current.Description
                            size = 14f
                            lineHeight = 18f
                            color = UIConstants.Colors.foreground.BLACK
                            maxLines = 100
                            style {
                                alignItems = YogaAlign.FLEX_START
                                marginLeft = 28f
                                marginRight = 4f
                                minHeight = 32f
                                marginBottom = 8f
                            }
                        }
                    }
                    it.current.EditButton?.let {editButton ->
                        TextBlock {
                            text = editButton.Label ?: ""
                            size = 14f
                            lineHeight = 18f
                            color = UIConstants.Colors.foreground.BLUE
                            style {
                                alignItems = YogaAlign.FLEX_START
                                marginLeft = 28f
                                minHeight = 32f
                                marginBottom = 8f
                            }
                            // Without an ActionType the edit label is shown but does nothing on
                            // tap.
                            editButton.ActionType?.let {actionType ->
                                doOnTap { tap ->
                                    if(tap == TouchType.TAP) {
                                        FormContentHandler.performAction(context, actionType, it.updateView, it.validate)
                                    }
                                }
                            }
                        }
                    }
                    doOnTap { tap ->
                        if(tap == TouchType.TAP) {
                            // Tapping the option that is already selected returns early, so a
                            // radio cannot be turned off by tapping it, and no redraw is
                            // requested.
                            if (it.current.Selected == true) {
                                Timber.d("Form Radio >> Already selected")
                                return@doOnTap
                            }
                            // Select the tapped option and deselect all of its siblings
                            it.parentContent?.Content?.forEach {content ->
                                content?.Selected = content == it.current
                            }
                            // With siblings A, B and C, tapping B leaves A and C false and B true.
                            // If parentContent is null nothing changes, but updateView is still
                            // called.
                            it.updateView?.invoke()
                        }
                    }
                }
            }
        }
    }
}
