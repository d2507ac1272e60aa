/*
 * Opens a project in the product designer. It loads the project query and product data through
 * DesignerController.staticQuery, then pushes a ProductDesigner screen built from both.
 */
package com.caltabex.designerapp.clean.repos.projects

import com.caltabex.designerapp.Domain
import com.caltabex.designerapp.clean.usecases.projects.ProjectsRepoResult
import com.caltabex.designerapp.controllers.DesignerController
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ResponseStatus
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.designerapp.ui.sections.designer.designer.ProductDesigner

suspend fun editBlock(projectKey: String?): ProjectsRepoResult {
    // The screen needs a context, so the function returns Error before any query is made when none
    // is available.
    val context = Domain.instance?.context ?: return ProjectsRepoResult.Error()
    val (query, productsResponse) = DesignerController.staticQuery(projectKey)
    
    // Both responses must be exactly OK, which is stricter than the non-ERROR check in the other
    // project helpers.
    return if (query.S != ResponseStatus.OK || productsResponse.S != ResponseStatus.OK)
        ProjectsRepoResult.Error()
    else {
        MainActivity.navigation.forward(
            ProductDesigner(
                context,
                ProductDesigner.Model(
                    Domain.ProjectData(projectKey = projectKey),
                    productsResponse,
                    query,
                    true,
                    null,
                    null,
                    false
                )
            )
        )
        ProjectsRepoResult.Ok()
    }
}
