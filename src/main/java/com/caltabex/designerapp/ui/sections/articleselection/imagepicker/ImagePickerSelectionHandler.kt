/*
 * Stores each new selection in the picker's properties and syncs them to Domain.Routes when a
 * route id exists. In single-image mode, it gathers images as soon as exactly one is selected.
 */
package com.caltabex.designerapp.ui.sections.articleselection.imagepicker

import com.caltabex.designerapp.Domain
import com.caltabex.imagepicker.ImagePickerView

internal class ImagePickerSelectionHandler(
    private val picker: ImagePicker,
    private val view: ImagePickerView
) : (List<String>) -> Unit {

    override fun invoke(newSelection: List<String>) {
        picker.properties = picker.properties.copy(selection = newSelection)
        picker.routeId?.run {
            Domain.Routes.update(this, picker.properties)
        }
        if (picker.properties.singleImageMode)
            if (1 == newSelection.size)
                view.gatherImages()
    }
}
