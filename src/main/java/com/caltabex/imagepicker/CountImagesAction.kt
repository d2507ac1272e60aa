/*
 * Counts provider images by adding one to the shared counter for each image in the delivered list.
 */
package com.caltabex.imagepicker

import com.caltabex.imagepicker.providers.Image
import kotlin.jvm.internal.Ref

internal class CountImagesAction(private val images: Ref.IntRef): (List<Image>) -> Unit {
    override fun invoke(providerImages: List<Image>) {
        providerImages.forEach { _ ->
            images.element++
        }
    }
}
