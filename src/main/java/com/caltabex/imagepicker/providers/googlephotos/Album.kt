/*
 * Google Photos album fields, all nullable; the item count is kept as a string.
 */
package com.caltabex.imagepicker.providers.googlephotos

data class Album(
    val id: String?,
    val title: String?,
    val productUrl: String?,
    val isWriteable: Boolean?,
    val mediaItemsCount: String?,
    val coverPhotoBaseUrl: String?,
    val coverPhotoMediaItemId: String?
)
