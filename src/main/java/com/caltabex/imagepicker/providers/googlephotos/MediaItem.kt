/*
 * One Google Photos media item: identity, links, MIME type, file name, metadata and contributor,
 * all nullable.
 */
package com.caltabex.imagepicker.providers.googlephotos

data class MediaItem(
    val id: String?,
    val description: String?,
    val productUrl: String?,
    val baseUrl: String?,
    val mimeType: String?,
    val mediaMetadata: MediaMetadata?,
    val contributorInfo: ContributorInfo?,
    val filename: String?
)
