/*
 * Contract for an image source that loads buckets asynchronously with progress reports, returns
 * single images directly (possibly blocking), and can sign out.
 */
package com.caltabex.imagepicker.providers

import java.io.IOException
import java.util.concurrent.ExecutionException

interface ImagesProvider {
    companion object {
        /**
         * Shared by every provider through the companion object, and nullable.
         */
        var allowedExtensions: List<String>? = null
    }

    val id: String
    val icon: Int
    val svgIcon: String
    val selected: Int
    val label: String

    var onNetworkFailure: ((() -> Unit) -> Unit)

    fun getBucket(bucketId: String?, progress: (Float) -> Unit, onSuccess: (Bucket) -> Unit, onError: (String) -> Unit)
    @Throws(IOException::class, InterruptedException::class, ExecutionException::class)
    fun getImage(id: String): Image?
    fun logOut()

}
