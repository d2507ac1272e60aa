/*
 * Sends the configurator's bulk-order settings to the design API, then clears the route stack and
 * moves forward to a new BulkOrderer screen. Because the call suspends until the POST returns,
 * navigation only starts after it. busyId is passed through to the forward call.
 */
package com.caltabex.designerapp.ui.sections.articleselection.bulkorder

import android.content.Context
import com.caltabex.designerapp.Domain
import com.caltabex.designerapp.network.APIs.Design
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ArticleProcessingType
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.AssignBulkOrdererImagesRequest
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.designerapp.ui.sections.articleselection.categories.Categories
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.UUID

class AssignImagesAndNavigate(
	private val configurator: BulkOrdererConfigurator,
	private val context: Context,
	private val busyId: UUID
) {

	suspend operator fun invoke() {
		// ArticleProcessingType is CHANGE in edit mode and null otherwise.
		Design.apiDesignerAssignBulkOrdererImagesPOST(
			AssignBulkOrdererImagesRequest(
				CategoryId = configurator.model.categoryId,
				Settings = configurator.model.settings.toTypedArray(),
				ArticleProcessingType = ArticleProcessingType.CHANGE.takeIf { configurator.model.editMode }
			)
		)

		Domain.Routes.emptyStack()
		// Built with a default model but never navigated to
		Categories(context, Categories.Model())
		// BulkOrderer is built on Dispatchers.Main, while forward itself runs on the caller's
		// context.
		MainActivity.navigation.forward(
			withContext(Dispatchers.Main) { BulkOrderer(context) },
			busyId = busyId
		)
	}

}
