/*
 * Handles the result of loading a bucket. A null result or a set cancel flag sends the view back
 * to its local storage provider; otherwise the bucket becomes current and the images, sources and
 * header label are refreshed. Both paths then hide the progress box and release any orientation
 * lock held through an Activity context.
 */
package com.caltabex.imagepicker

import android.app.Activity
import com.caltabex.imagepicker.providers.Bucket
import com.caltabex.localization.Localization
import com.caltabex.uiblocks.Global
import java.util.Locale
import kotlin.jvm.internal.Ref

internal class BucketSuccessHandler(
    private val canceled: Ref.BooleanRef,
    private val view: ImagePickerView
) : (Bucket?) -> Unit {

    override fun invoke(bucket: Bucket?) {
        // A cancel wins over a bucket that still arrives, so a late result is dropped.
        if (bucket == null || canceled.element) {
            view.provider = view.localStorage
            view.getImagesFromProvider(null)
            view.dispatchUpdate()
        } else {
            view.currentBucket = bucket
            view.updateImages()
            // A switched header hides the sources and resets the provider height to 48 instead of
            // refreshing the providers list.
            if (view.header?.switched == true) {
                view.hideSources()
                ImagePickerView.providerHeight = 48f
            } else {
                view.updateProvidersAndGalleries()
            }
            // Names over 21 characters are cut to 21 plus "...", so a 30-character name shows as
            // 24 characters and skips localization.
            view.nameEdited = view.currentBucket?.name?.let { name ->
                if (name.length > 21) {
                    "${name.substring(0, 21)}..."
                } else {
                    when {
                        // "downloads" is tested before "download" because any name with the first
                        // also contains the second; each lookup falls back to the raw name.
                        name.lowercase(Locale.ROOT).contains("downloads") ->
                            Localization.getLocalization("downloads") ?: name
                        name.lowercase(Locale.ROOT).contains("download") ->
                            Localization.getLocalization("download") ?: name
                        name.lowercase(Locale.ROOT).contains("screenshots") ->
                            Localization.getLocalization("screenshots") ?: name
                        name.lowercase(Locale.ROOT).contains("camera") ->
                            Localization.getLocalization("camera_local") ?: name
                        name.lowercase(Locale.ROOT).contains("documents") ->
                            Localization.getLocalization("documents") ?: name
                        name.lowercase(Locale.ROOT).contains("pictures") ->
                            Localization.getLocalization("pictures") ?: name
                        else -> name
                    }
                }
            } ?: ""
            view.header?.labelBucket = view.nameEdited ?: ""
            view.header?.isFolder = view.currentBucket?.parent != null
        }
        // Runs after either branch, so the progress box is hidden on success and on fallback
        // alike.
        view.progressBox?.hide()
        view.lockOrientationId?.let {
            // The lock id is released only for an Activity context; otherwise it is left as is.
            if (view.context is Activity) {
                Global.releaseLockScreenOrientation(
                    view.context,
                    it
                )
            }
        }
    }

}
