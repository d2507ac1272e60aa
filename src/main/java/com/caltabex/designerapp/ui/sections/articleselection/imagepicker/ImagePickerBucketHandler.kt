/*
 * Writes a newly chosen bucket route into the picker's properties and, when the picker has a route
 * id, stores the updated properties in Domain.Routes.
 */
package com.caltabex.designerapp.ui.sections.articleselection.imagepicker

import com.caltabex.designerapp.Domain

internal class ImagePickerBucketHandler(
    private val picker: ImagePicker
) : (List<String>) -> Unit {

    override fun invoke(newBucketRoute: List<String>) {
        picker.properties = picker.properties.copy(bucketRoute = newBucketRoute)
        picker.routeId?.run {
            Domain.Routes.update(this, picker.properties)
        }
    }
}
