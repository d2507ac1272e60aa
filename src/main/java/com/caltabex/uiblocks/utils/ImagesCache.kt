/*
 * Keeps thumbnails in memory as encoded bytes, keyed by the uri string the caller passed.
 * cacheThumbnail resolves http uris through PersitentFiles, decodes data uris directly or loads
 * others through Glide, then stores the bytes. getBytes reads them back, so it returns null until
 * cacheThumbnail has succeeded for the same key.
 */
package com.caltabex.uiblocks.utils

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.util.Base64
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.caltabex.persistence.PersitentFiles
import kotlinx.coroutines.runBlocking
import java.io.ByteArrayOutputStream

object ImagesCache {

    private val cache = LinkedHashMap<String, Pair<Double, ByteArray>>()

    /**
     * Blocks the calling thread in both runBlocking and Glide's get(). Returns false only when
     * decoding or loading throws, and true on success or when the key is already cached.
     */
    fun cacheThumbnail(context: Context, uri: String): Boolean {
        var bitmapData = uri
        if (uri.startsWith("http")) {
            runBlocking {
                PersitentFiles.get(context, uri)?.let {
                    bitmapData = it
                } ?: kotlin.run {
                    bitmapData = ""
                }

                if (Uri.parse(bitmapData).scheme == null) {
                    bitmapData = "file://$bitmapData"
                }
            }

        }

        if (cache[uri] == null && bitmapData.isNotBlank()) {
            try {
                val data = Uri.parse(bitmapData)

                val baos = ByteArrayOutputStream()

                if (data.scheme == "data") {
                    val base64 = data.toString()
                    // For data:image/png;base64,QUJD this keeps QUJD. With no comma, indexOf gives
                    // -1, so the whole string is decoded.
                    val base64Code: String = base64.substring(base64.indexOf(",") + 1)
                    val bytes = Base64.decode(base64Code, Base64.DEFAULT)
                    baos.write(bytes)
                } else {
                    Glide.with(context).asBitmap().load(data)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .override(240, 240).submit().get().compress(Bitmap.CompressFormat.PNG, 100, baos)
                }
                baos.close()
                val ba = baos.toByteArray()
                cache[uri] = 1.0 to ba
            } catch (e: Exception) {
                println("ERROR loading bitmap: $e $uri")
                return false
            }
        }
        return true
    }

    fun getBytes(uri: String) = cache[uri]?.second


}
