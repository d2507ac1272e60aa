/*
 * A browsable image folder that lists child folders and images through callbacks.
 */
package com.caltabex.imagepicker.providers

interface Bucket {

    val id: String
    val name: String
    val count: Int
    val thumbnailUrl: String?
    val parent: Bucket?
    fun getBuckets(callback: (List<Bucket>) -> Unit)
    fun getImages(callback: (List<Image>) -> Unit)
    /**
     * The default body never calls callback.
     */
    fun refresh(callback: () -> Unit) {}
}
