/*
 * Dismisses tutorials by clearing them from the loaded view response and dispatching a designer
 * update, so the next render shows none.
 */
package com.caltabex.designerapp.ui.sections.designer.designer

import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.GetDesignerViewResponse

internal class TutorialsDismissAction(private val view: GetDesignerViewResponse, private val designer: ProductDesigner) : Function0<Unit> {

    override fun invoke() {
        view.Tutorials = null
        designer.dispatchUpdate()
    }
}
