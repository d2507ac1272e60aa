/*
 * One page of albums plus the token for requesting the next.
 */
package com.caltabex.imagepicker.providers.googlephotos

data class Albums_list(
    val albums: Array<Album>?,
    val nextPageToken: String?
)
