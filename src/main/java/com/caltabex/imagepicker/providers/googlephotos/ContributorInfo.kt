/*
 * Display name and profile picture base URL of a media item's contributor.
 */
package com.caltabex.imagepicker.providers.googlephotos

data class ContributorInfo(
    val profilePictureBaseUrl: String?,
    val displayName: String?
)
