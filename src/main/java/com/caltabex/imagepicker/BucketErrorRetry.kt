/*
 * Retry callback that asks the view to load images again for the bucket id it was given.
 */
package com.caltabex.imagepicker

internal class BucketErrorRetry(
    private val view: ImagePickerView,
    private val bucketId: String
) : () -> Unit {

    override fun invoke() {
        view.getImagesFromProvider(bucketId)
    }

}
