/*
 * Provides a fixed-height list row whose button opens a bulk image picker. The row controller
 * keeps the label, builds a new AddImagesRowUI each time rowComponent is read, and copies the
 * label into that block in setup. A tap launches an IO coroutine that builds the picker on the
 * main dispatcher and then navigates forward to it.
 */
package com.caltabex.designerapp.ui.sections.articleselection.bulkorder

import android.content.Context
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ActionType
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.designerapp.ui.sections.articleselection.imagepicker.ImagePickerBulk
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIBlockProperty
import com.caltabex.uiblocks.recycler.RowController
import com.caltabex.uiblocks.utils.CoroutinesHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AddImagesRow(val context: Context): RowController() {

	/**
	 * Reaches the UI only when setup copies it into a block.
	 */
	var labelAddImages = ""

	/**
	 * Each read builds a new block, with no caching.
	 */
	override val rowComponent: AddImagesRowUI get() {
		return AddImagesRowUI(context)
	}

	override fun setup(uiblock: UIBlock) {
		(uiblock as AddImagesRowUI).labelAddImages = labelAddImages
	}

	override val itemHeight: Float
		get() = 48f

	class AddImagesRowUI(context: Context) : UIBlock(context) {

		private var horizontalPadding: Float by UIBlockProperty(0f)
		var labelAddImages: String by UIBlockProperty("")

		init {
			render {
				style {
					// With horizontalPadding at its default of 0, the padding is 8.
					paddingHorizontal = horizontalPadding + 8
					flex = 1f
				}
				renderChildren {
					AddImages {
						labelText = labelAddImages
						doOnTap {
							// Any other touch type, or a null category id, leaves the tap ignored.
							if (it == UIBlock.TouchType.TAP && BulkOrderer.magicCategoryId != null) {
								CoroutinesHelper.io {
									// The picker is built on the main thread, then opened via navigation
									val imagePicker = withContext(Dispatchers.Main){
											ImagePickerBulk(context,
													ActionType.BULK_ORDERER_IMAGE_SELECTION, null, BulkOrderer.magicCategoryId, false)
									}
									MainActivity.navigation.forward(imagePicker)
								}

							}
						}
					}
				}
			}
		}
	}
}
