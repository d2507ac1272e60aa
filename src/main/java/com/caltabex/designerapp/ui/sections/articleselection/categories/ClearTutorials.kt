/*
 * Clears the tutorials by setting them to null on the shared response object, then calls
 * dispatchUpdate so the update sees the cleared field.
 */
package com.caltabex.designerapp.ui.sections.articleselection.categories

import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.GetCategoriesResponse

class ClearTutorials(private val view: GetCategoriesResponse,
                     private val categories: Categories) : Function0<Unit> {
    override fun invoke() {
        view.let {
            it.Tutorials = null
            categories.dispatchUpdate()
        }
    }
}
