/*
 * Records a new scroll percent in the picker's properties and, when the picker has a route id,
 * saves them to Domain.Routes.
 */
package com.caltabex.designerapp.ui.sections.articleselection.imagepicker

import com.caltabex.designerapp.Domain

internal class ImagePickerPropertyUpdate(private val picker: ImagePicker) : (Float) -> Unit {
    override fun invoke(value: Float) {
        picker.properties = picker.properties.copy(
                scrollPercent = value)
        // Without a route id, the change stays on the picker only.
        picker.routeId?.let { routeId -> Domain.Routes.update(routeId, picker.properties) }
    }
}
