/*
 * Read-only description of one image: identity, URIs, source provider, size and timestamp.
 */
package com.caltabex.imagepicker.providers

interface Image {

    val id: String?
    val displayName: String?
    val uri: String?
    val thumbnailUri: String?
    val provider: String
    val size: Long
    val timestamp: String?
}
