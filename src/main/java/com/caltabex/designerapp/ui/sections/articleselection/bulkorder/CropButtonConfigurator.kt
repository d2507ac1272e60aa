/*
 * Configures the crop icon that opens a bulk-order image editor for a single selected image. On
 * tap it takes a busy token from navigation, then on an IO coroutine builds a BulkItemLocator from
 * the configurator's model and queries the editor. On OK it pushes a BulkOrdererImageEditor that
 * receives that token; on ERROR and other statuses it releases the token instead. The pushed
 * editor calls back into the configurator to refresh view data or to remove the selected images.
 */
package com.caltabex.designerapp.ui.sections.articleselection.bulkorder

import android.content.Context

import com.caltabex.designerapp.Domain
import com.caltabex.designerapp.R
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ArticleProcessingType
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ResponseStatus
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.designerapp.ui.sections.designer.imageEditor.ImageEditor
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.Vector
import com.caltabex.uiblocks.utils.CoroutinesHelper

internal class CropButtonConfigurator(
        private val configurator: BulkOrdererConfigurator,
        private val context: Context
) : (Vector) -> Unit {
    override fun invoke(v: Vector) {
        with(v) {
            style {
                width = 48f
                height = 48f

                // With 3 images selected alpha is 0.5; with 1 or 0 it is 1. With 0 the icon looks
                // enabled, but the tap check below still does nothing.
                alpha = if (configurator.model.selection.size > 1)
                    .5f else
                    1f
            }

            shape = R.drawable.crop
            size = 24f
            color = UIConstants.Colors.foreground.WHITE
            center = true

            // Opens the image editor only when exactly one image is selected
            doOnTap {
                if (it == UIBlock.TouchType.TAP) {
                    if (configurator.model.selection.size == 1) {
                        MainActivity.navigation.let { n ->
                            val busyId = n.busy
                            CoroutinesHelper.io {
                                // Finds the selected id's entry in viewData.Images and resolves
                                // its ImageId through Domain.Image.link; if viewData, Images or a
                                // matching entry is missing, the lookup key is null.
                                val imageId = configurator.model.selection.firstOrNull()
                                val srcImage = Domain.Image.link[configurator.model.viewData?.let { data ->
                                    data.Images?.firstOrNull { it.Id == imageId }
                                }?.Data?.ImageId]
                                // Edit mode asks for ArticleProcessingType.CHANGE; otherwise the
                                // processing type is null. The same locator is later passed to the
                                // editor model.
                                val locator = BulkOrdererImageEditor.BulkItemLocator(
                                    true,
                                    imageId,
                                    configurator.model.categoryId,
                                    configurator.model.settings.toTypedArray(),
                                    configurator.model.flagInitial,
                                    if (configurator.model.editMode)
                                        ArticleProcessingType.CHANGE else
                                        null
                                )
                                val res = BulkOrdererImageEditor.staticBulkQuery(locator, listOf(ResponseStatus.ERROR))

                                when(res.S) {
                                    ResponseStatus.OK -> {
                                        MainActivity.navigation.forward(
                                                BulkOrdererImageEditor(
                                                          context,
                                                          BulkOrdererImageEditor.Model(
                                                                        res.ImageEditor,
                                                                        srcImage,
                                                                        ImageEditor.ImageSettings(),
                                                                        locator
                                                                )
                                                    ).let {
                                                        // Edits made in the editor refresh the
                                                        // configurator's view data.
                                                        it.doOnUpdate = {
                                                            configurator.updateViewData()
                                                        }
                                                        // Deleting from the editor first pops the editor,
                                                        // then removes the current selection, which is the
                                                        // single image that opened it.
                                                        it.onDelete = {
                                                            MainActivity.navigation.back()
                                                            configurator.removeSelectedImages()
                                                        }

                                                        it
                                                    },
                                                busyId = busyId)
                                    }
                                    // On ERROR the view data is reloaded before the busy token is
                                    // released.
                                    ResponseStatus.ERROR -> {
                                        configurator.updateViewData()
                                        MainActivity.navigation.releaseBusy(busyId)
                                    }
                                    else -> MainActivity.navigation.releaseBusy(busyId)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
