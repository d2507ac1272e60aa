/*
 * Suspending callable that pushes the image sorting screen onto the main navigation, built from
 * the picker's context and the given sorting model.
 */
package com.caltabex.designerapp.ui.sections.articleselection.imagepicker

import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.designerapp.ui.sections.articleselection.imagesorting.ImageSorting

internal class ImagePickerWhenDoneLambda(
    private val picker         : ImagePicker,
    private val properties     : ImageSorting.Model)
{
    suspend operator fun invoke(): Unit
    { MainActivity.navigation.forward(ImageSorting(picker.context, properties)) }
}
