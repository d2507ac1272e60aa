/*
 * Holds optional camera details for a photo: make, model, focal length, aperture, ISO and exposure
 * time.
 */
package com.caltabex.imagepicker.providers.googlephotos

data class Photo(
    val cameraMake: String?,
    val cameraModel: String?,
    val focalLength: Float?,
    val apertureFNumber: Float?,
    val isoEquivalent: Float?,
    val exposureTime: String?
)
