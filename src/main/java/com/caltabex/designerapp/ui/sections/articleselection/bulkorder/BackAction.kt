/*
 * Back-press handling for the bulk orderer page. A press with a selection clears it, redraws the
 * rows and re-arms back capture. A press with no selection shows the loading indicator, may ask
 * the server to remove the page's images on the IO dispatcher, then hides the indicator and
 * navigates back on the main thread.
 */
package com.caltabex.designerapp.ui.sections.articleselection.bulkorder

import com.caltabex.designerapp.network.APIs.Design
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ArticleProcessingType
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.RemoveBulkOrdererImagesRequest
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.uiblocks.utils.CoroutinesHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import kotlin.jvm.internal.Ref

class BackAction(
	private val configurator: BulkOrdererConfigurator,
	private val backHandler: Ref.ObjectRef<Function0<Unit>>
) : Function0<Unit> {

	override fun invoke() {
		if (configurator.model.selection.isNotEmpty()) {
			configurator.model = configurator.model.copy(selection = emptySet())
			configurator.adapter.update()

			// The back press was used up to clear the selection, so capture is re-armed; reading
			// backHandler.element inside the lambda runs whatever handler the Ref holds at the
			// next press.
			MainActivity.navigation.captureBack { backHandler.element.invoke() }
		} else {

			configurator.loadingIndicator.show()
			CoroutinesHelper.io {
				// Images without an Id are sent as empty strings, so the array keeps one entry per
				// image.
				val imageIDs = configurator.model.viewData?.Images?.map {
					it.Id ?: ""
				}?.toTypedArray()

				if (imageIDs?.isNotEmpty() == true) {
					// The remove request is sent only when there are image ids and flagInitial is
					// non-null; in every case the indicator is hidden and navigation goes back.
					if (configurator.model.flagInitial != null) {
						Timber.d("BulkOrdererConfigurator >> remove is initial:${configurator.model.flagInitial}")
						Design.apiDesignerRemoveBulkOrdererImagesPOST(
							RemoveBulkOrdererImagesRequest(
								Confirmed = true,
								FromArticleSelection = !configurator.model.editMode,
								ImageIds = imageIDs,
								ArticleId = configurator.model.categoryId.takeIf { configurator.model.editMode },
								ArticleProcessingType = ArticleProcessingType.CHANGE.takeIf { configurator.model.editMode }
							)
						)
					}

				}
				withContext(Dispatchers.Main) {
					configurator.loadingIndicator.hide()
					MainActivity.navigation.back()
				}
			}
		}
	}

	/**
	 * Plain back, with no selection clearing and no server call.
	 */
	companion object : () -> Unit {

		override fun invoke() {
			MainActivity.navigation.back()
		}

	}
}
