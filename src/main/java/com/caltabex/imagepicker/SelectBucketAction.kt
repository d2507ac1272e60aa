/*
 * Callback that loads the images for one bucket by passing the bucket's id to the picker's
 * getImagesFromProvider.
 */
package com.caltabex.imagepicker

import com.caltabex.imagepicker.providers.Bucket

internal class SelectBucketAction(private val imagePicker: ImagePickerView,
                                  private val bucket: Bucket): () -> Unit {
    override operator fun invoke() {
        imagePicker.getImagesFromProvider(bucket.id)
    }
}
