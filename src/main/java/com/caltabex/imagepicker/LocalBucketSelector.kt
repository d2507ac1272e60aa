/*
 * Switches to local storage and loads this bucket's images unless the provider id already matches
 * it.
 */
package com.caltabex.imagepicker

import com.caltabex.imagepicker.providers.Bucket

class LocalBucketSelector(val view: ImagePickerView, val bucket: Bucket) : () -> Unit {
    override fun invoke() {

        if(view.provider.id != bucket.id) {
            view.provider = view.localStorage
            view.getImagesFromProvider(bucket.id)
        }
    }
}
