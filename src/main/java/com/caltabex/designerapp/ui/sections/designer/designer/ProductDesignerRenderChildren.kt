/*
 * Fills the designer's child container. It shows tutorials when the view response carries any, and
 * adds a configurator footer with price, cart label and delivery text when page management is not
 * active. The footer's tap handler reacts only to a plain tap whose cart action is
 * VALIDATE_PROJECT. In that case it sends the project key to validation with a RefreshViewAction
 * as the callback.
 */
package com.caltabex.designerapp.ui.sections.designer.designer

import com.caltabex.designerapp.controllers.DesignerController
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ActionType
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.GetDesignerViewResponse
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.designerapp.ui.sections.articleselection.configurator.ConfiguratorFooter
import com.caltabex.designerapp.ui.sections.articleselection.tutorials.Tutorial
import com.caltabex.designerapp.ui.sections.articleselection.tutorials.Tutorials
import com.caltabex.uiblocks.UIBlock

internal class ProductDesignerRenderChildren(private val view: GetDesignerViewResponse, private val designer: ProductDesigner) : (UIBlock) -> Unit {
    override fun invoke(renderChildren: UIBlock) {
        // Tutorials are rendered only from a non-empty list, and TutorialsDismissAction is
        // registered with the navigation back capture before they are shown.
        view.Tutorials?.map { t -> Tutorial(t.Image, t.Video, t.Title, t.Text) }?.takeIf { t -> t.isNotEmpty() }?.let { tutorialList ->
            MainActivity.navigation.captureBack(TutorialsDismissAction(view, designer))
            renderChildren.Tutorials(TutorialsModelSetter(tutorialList, view))
        }
        // The footer appears only when managePages is null and either showErrorAlert is set or no
        // CheckProject module exists. For example, managePages null, showErrorAlert false and
        // CheckProject present give no footer.
        renderChildren.takeIf { p -> designer.properties.managePages == null && (designer.properties.showErrorAlert || view.Modules?.CheckProject == null) }?.let { footerParent ->
            footerParent.ConfiguratorFooter({
                model = ConfiguratorFooter.Model(
                    priceText = view.Price,
                    priceOriginal = view.PriceOriginal,
                    priceInfoText = view.PriceInfo?.Label,
                    actionButtonText = view.AddToShoppingCart?.Label,
                    deliveryText = view.DeliveryTimeInfo1,
                    deliveryDetail = view.DeliveryTimeInfo2,
                    validTo = view.ValidTo
                )
                doOnTap { t ->
                    if (t == UIBlock.TouchType.TAP)
                        view.AddToShoppingCart?.let { cartLink ->
                            cartLink.ActionType?.let { actionType ->
                                when (actionType) {
                                    ActionType.VALIDATE_PROJECT -> {
                                        // Other action types, a missing cart link and a missing
                                        // action type are all ignored.
                                        DesignerController.validate(context, designer.properties.projectData?.projectKey, RefreshViewAction(designer))
                                    }
                                    else -> {
                                    }
                                }
                            }
                        }
                }
            })
        }
    }
}
