/*
 * When the picker's block unmounts, releases any navigation busy marker the picker holds and
 * clears its id, so the marker is released only once.
 */
package com.caltabex.designerapp.ui.sections.articleselection.imagepicker

import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.uiblocks.UIBlock

internal class ImagePickerUnmountLambda(private val picker: ImagePicker) : (UIBlock) -> Unit
{
    override fun invoke(block: UIBlock)
    {
        picker.busyId?.let { id ->
            MainActivity.navigation.releaseBusy(id)
            picker.busyId = null
        }
    }
}
