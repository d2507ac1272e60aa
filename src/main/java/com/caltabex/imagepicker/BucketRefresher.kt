/*
 * Refreshes any current bucket with a callback that reloads its provider images.
 */
package com.caltabex.imagepicker

class BucketRefresher(private val picker: ImagePickerView) : (() -> Unit) {
    override fun invoke() {
        picker.currentBucket?.refresh {
            picker.getImagesFromProvider(picker.currentBucket?.id)
        }
    }
}
