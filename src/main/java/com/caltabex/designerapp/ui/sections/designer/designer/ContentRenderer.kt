/*
 * Renders the project-check area of the designer into the root block. While the designer's
 * showErrorAlert flag is set, it shows a floating error alert built from the ERROR_LABEL item.
 * Otherwise it adds a Review block listing all check items. Tapping the alert clears the flag and
 * re-renders, which brings up the Review. If nothing could be built, the flag is cleared without a
 * new render.
 */
package com.caltabex.designerapp.ui.sections.designer.designer

import com.facebook.yoga.YogaPositionType
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.DesignerItemToolGroupType
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.GetDesignerViewResponse
import com.caltabex.designerapp.controllers.DesignerController
import com.caltabex.designerapp.ui.blocks.error.ErrorAlert
import com.caltabex.designerapp.ui.blocks.review.Review
import com.caltabex.uiblocks.Global
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.getDp

internal class ContentRenderer(private val view: GetDesignerViewResponse, private val designer: ProductDesigner) : Function1<UIBlock, Unit> {

    override fun invoke(rootBlock: UIBlock) {
        // block stays null when CheckProject or its Items are missing, or when the alert is
        // requested but no ERROR_LABEL item exists.
        val block = view.Modules?.CheckProject?.let { checkProject ->
            checkProject.Items?.let { items ->
                if (designer.properties.showErrorAlert) {
                    items.find { item -> item.Type == DesignerItemToolGroupType.ERROR_LABEL }?.let { item ->
                        rootBlock.UIBlock {
                            style {
                                backgroundColor = 0x6600FF00
                                positionType = YogaPositionType.ABSOLUTE
                                bottom = 8f
                                left = 8f + getDp(Global.SafeArea.horizontal)
                                // Mirrors the left inset. For example, a safe-area width that
                                // converts to 16 dp gives left = right = 24.
                                right = left
                            }

                            renderChildren {
                                ErrorAlert {
                                    actionLabel = checkProject.Label
                                    label = item.Label
                                    doOnTap {
                                        // Only a plain tap dismisses the alert; other touch types
                                        // are ignored.
                                        if (it == UIBlock.TouchType.TAP) {
                                            designer.properties = designer.properties.copy(showErrorAlert = false)
                                            designer.updateRoute()
                                            // The route update persists the cleared flag, and the
                                            // dispatch re-renders, so this renderer then takes the
                                            // Review branch.
                                            designer.dispatchUpdate()
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else rootBlock.addIndexed(Review(rootBlock.context, designer.properties.projectData) {
                    // When Review reports true, the project is validated first and the view is
                    // refreshed in its completion. Otherwise the view is refreshed at once.
                    if (it) DesignerController.validate(rootBlock.context, designer.properties.projectData?.projectKey) { designer.refreshView() } else designer.refreshView()
                }).also { it.title = checkProject.Label; it.viewData = checkProject.Items }
            }
        }

        // Nothing to show: leave the error alert state
        if (block == null) {
            // Keeps the flag from lingering when there is no alert to show. Only the route is
            // updated here; no update is dispatched.
            designer.properties = designer.properties.copy(showErrorAlert = false)
            designer.updateRoute()
        }
    }
}
