/*
 * Creation time and dimensions kept as strings, plus optional photo-specific details.
 */
package com.caltabex.imagepicker.providers.googlephotos

data class MediaMetadata(
    val creationTime: String?,
    val width: String?,
    val height: String?,
    val photo: Photo?
)
