/*
 * One page of media items with the token for the next page.
 */
package com.caltabex.imagepicker.providers.googlephotos

data class MediaItems_List(
    val mediaItems: Array<MediaItem>?,
    val nextPageToken: String?
)
