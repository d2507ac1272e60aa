/*
 * Configures an ImagePickerView from the picker and the server's selection response. It sets
 * labels, safe-area padding in dp, and the more-options value. It also wires the done, bucket and
 * selection handlers, which write back into the same picker.
 */
package com.caltabex.designerapp.ui.sections.articleselection.imagepicker

import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.DesignerImageSourceWindow
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.GetImageSelectionViewResponse
import com.caltabex.imagepicker.ImagePickerView
import com.caltabex.uiblocks.Global
import com.caltabex.uiblocks.getDp

internal class ImagePickerRenderer(
    private val picker: ImagePicker,
    private val response: GetImageSelectionViewResponse
) : (ImagePickerView) -> Unit {

    override fun invoke(view: ImagePickerView) {
        view.maxHeaderItems = 5
        // A null viewData or window leaves both labels null.
        val window: DesignerImageSourceWindow? = picker.viewData?.ImageSourceWindow
        view.signOut = window?.LabelLogOut
        view.noImages = window?.LabelNoImages
        view.safePadding = ImagePickerView.SafePadding(
            Global.SafeArea.top.getDp(),
            Global.SafeArea.left.getDp(),
            Global.SafeArea.bottom.getDp(),
            Global.SafeArea.right.getDp()
        )
        view.moreOptions = picker.moreOptionsValue
        view.onDone = ImagePickerDoneHandler(view, picker)
        view.onBucketChange = ImagePickerBucketHandler(picker)
        view.onSelectionChange = ImagePickerSelectionHandler(picker, view)
        // Single-image mode forces exactly one selection. Otherwise the response's counts apply,
        // with a missing minimum becoming 0 and a missing maximum 999.
        if (picker.properties.singleImageMode) {
            view.minimumSelection = 1
            view.maximumSelection = 1
        } else {
            view.minimumSelection = response.MinimumImageCount ?: 0
            view.maximumSelection = response.MaximumImageCount ?: 999
        }
    }
}
