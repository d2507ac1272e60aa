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
        // Tutorials open only for a non-empty list, and back navigation is captured before they
        // are shown.
        view.tutorials?.map { t -> Tutorial(t.image, t.video, t.title, t.text) }?.takeIf { t -> t.isNotEmpty() }?.let { tutorialList ->
            MainActivity.navigation.captureBack(CaptureBackHandler(view, designer))
            Tutorials(renderChildren, TutorialSelectHandler(tutorialList, view))
        }
        // The footer appears only without page management, and only if an error alert is wanted or
        // no project check module exists.
        renderChildren.takeIf { p -> designer.properties.managePages == null && (designer.properties.showErrorAlert || view.modules?.checkProject == null) }?.let { footerParent ->
            ConfiguratorFooter(footerParent, {
                model = ConfiguratorFooter.Model(
                    price = view.price,
                    priceOriginal = view.priceOriginal,
                    priceInfo = view.priceInfo?.label,
                    addToShoppingCart = view.addToShoppingCart?.label,
                    deliveryTimeInfo1 = view.deliveryTimeInfo1,
                    deliveryTimeInfo2 = view.deliveryTimeInfo2,
                    validTo = view.validTo
                )
                doOnTap { t ->
                    if (t == UIBlock.TouchType.TAP)
                        view.addToShoppingCart?.let { cartLink ->
                            cartLink.actionType?.let { actionType ->
                                when (actionType) {
                                    // VALIDATE_PROJECT is the only action handled; every other
                                    // action type does nothing. A null project key is passed
                                    // through as is.
                                    ActionType.VALIDATE_PROJECT -> {
                                        DesignerController.validate(context, designer.properties.projectData?.projectKey, ValidateProjectCallback(designer))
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
