/*
 * Turns a save-project view response into UI: for an OK status with a next action it defers to
 * SaveProjectController, otherwise it shows a full-width popup holding a form built from the
 * response content, followed by a button row. The value returned by the form handler is stored on
 * SaveProjectController.untransmutate, which is state shared with that controller. The popup is
 * configured before it is opened, and closing it restores the back handler and re-renders the
 * current designer screen.
 */
package com.caltabex.designerapp.controllers

import android.content.Context
import androidx.core.view.doOnLayout
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.GetSaveProjectViewResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ResponseStatus
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.designerapp.ui.blocks.FormBlock
import com.caltabex.designerapp.ui.blocks.forms.FormContentHandler
import com.caltabex.designerapp.ui.blocks.forms.FormInput
import com.caltabex.designerapp.ui.blocks.popup.Popup
import com.caltabex.designerapp.ui.sections.designer.designer.ProductDesigner
import com.caltabex.designerapp.utils.isLandscape
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIConstants

/* ----------------------------------------------------------------
 * saveProject
 *   . on OK either hands the next action type to the controller
 *   . or opens a Popup whose content is a FormBlock built from
 *     the response content; closing the popup resets the back
 *     handler and refreshes the current ProductDesigner.
 * ---------------------------------------------------------------- */

internal suspend fun saveProject(
    response: GetSaveProjectViewResponse,
    context: Context,
    params: SaveProjectController.Params,
) {
    // Only ResponseStatus.OK has any effect; every other status falls into the empty else branch,
    // so nothing is shown.
    when (response.S) {
        ResponseStatus.OK -> {
            val actionType = response.NextActionType
            if (actionType != null) {
                // The trailing lambda is empty, so nothing extra runs once the action type is
                // handled, and the return skips building the popup entirely.
                SaveProjectController.handlActionType(context, params, actionType) {}
                return
            }
            Popup(context, UIBlock(context).apply {
                mount {
                    style {
                        widthPercent = 100f
                    }
                    // The form is built once the popup content has been laid out.
                    layout.doOnLayout {
                        // An empty block padded 24 on all sides, placed ahead of the form.
                        UIBlock {
                            style {
                                paddingAll = 24f
                            }
                        }
                        FormBlock {
                            style {
                                widthPercent = 100f
                            }
                            asThisContainsTextWaitForLayout {
                                renderChildren {
                                    // When Content is null no fields are added and untransmutate
                                    // keeps whatever value it already had, but the button row is
                                    // still rendered.
                                    response.Content?.let { content ->
                                        SaveProjectController.untransmutate = FormContentHandler.addContent(
                                            content = content,
                                            block = this,
                                            bgColor = UIConstants.Colors.background.FIELDS_DARK,
                                            updateView = {},
                                            validate = {},
                                        )
                                    }
                                    UIBlock {
                                        style {
                                            paddingHorizontal = 31f
                                        }
                                        renderChildren {
                                            UIBlock {
                                                style(SaveProjectButtonRowStyle)
                                                style {
                                                    widthPercent = 100f
                                                }
                                                renderChildren {
                                                    // SaveProjectButtons returns a function that is
                                                    // applied at once to this row block, so the buttons
                                                    // become the row's children.
                                                    SaveProjectButtons(response, context, params)(this)
                                                }
                                            }
                                        }
                                    }

                                    // Depth-first search for the first form input in the block tree.
                                    fun findInput(block: UIBlock): FormInput? {
                                        if (block is FormInput) return block
                                        val children = block.childrenList
                                        // Children are searched in list order, so focus goes to
                                        // the first input in a pre-order walk; for example, if the
                                        // first child's subtree holds no input, the second child's
                                        // subtree is tried next.
                                        for (i in 0 until children.size) {
                                            findInput(children[i])?.let { return it }
                                        }
                                        return null
                                    }
                                    // This runs after the content and buttons are rendered, so the
                                    // search covers the whole form; if no input exists, nothing
                                    // gets focus.
                                    findInput(this)?.selectAndFocus()
                                }
                            }
                        }
                    }
                }
            }).apply {
                doOnClose {
                    // The back handler is restored first, so this happens even when the current
                    // screen is not a ProductDesigner.
                    params.resetBackHandler()
                    val current = MainActivity.navigation.current
                    if (current is ProductDesigner) {
                        // Reassigns an unchanged copy of the properties, then refreshes the route.
                        current.properties = current.properties.copy()
                        current.updateRoute()
                    }
                }
                // Both calls act on the Popup; open() comes last so the dismissal setting and the
                // close callback are in place before the popup is shown.
                noDismissUntilKeyboard()
                open()
            }
        }
        else -> {}
    }
}
