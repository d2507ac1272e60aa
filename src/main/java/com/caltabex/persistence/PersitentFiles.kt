/*
 * Downloads a URL into a per-URL file under the app's files directory and returns that file's
 * path, reusing the file when it already exists. get names the cache file by a lowercase SHA-1 hex
 * of the URL plus a fixed suffix, writes the body to a per-call part file, checks it against
 * Content-Length and an MD5-style ETag, then renames it into place. A non-200 status or a rejected
 * part file triggers delayed recursive retries before null is returned. onLowSpace and
 * downloadHeaders are shared mutable state read by each call.
 */
package com.caltabex.persistence

import android.content.Context
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.awaitResponseResult
import com.github.kittinunf.fuel.core.deserializers.ByteArrayDeserializer
import com.github.kittinunf.result.Result
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.net.URL
import java.security.MessageDigest
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

object PersitentFiles{


    /**
     * Invoked when writing the part file throws IOException, before the write is attempted again.
     */
    var onLowSpace: (() -> Unit)? = null

    /**
     * Sent only to URLs whose host contains a fixed substring; every other host gets an empty
     * header map.
     */
    val downloadHeaders : MutableMap<String,String> = mutableMapOf<String,String>()

    private val HEX_CHARS = "0123456789ABCDEF".toCharArray()

    suspend fun get(context: Context, downloadUrl: String, retry: Long = 0): String? {
        // Random per call, so concurrent downloads of the same URL write to separate part files.
        val counterUUID = UUID.randomUUID()
        val cacheFolder = File(context.filesDir.toString() + "/" + "resourcescache")
        cacheFolder.mkdirs()
        val counterHash = sha1(downloadUrl + ".201013")
        val resultPath =
            File(context.filesDir.toString() + "/" + "resourcescache" + "/" + counterHash)
                .toString()

        val file = File(cacheFolder,counterHash)

        val downloadPartFile = File(cacheFolder,counterHash+"." + counterUUID +  ".download")

        // A cache hit returns at once, with no network request.
        if (file.exists()){
            return resultPath
        }
        val headers = if(hostOf(downloadUrl).contains("saal-digital")) downloadHeaders else emptyMap()

        val (_, response, result) =
        withContext(Dispatchers.IO) {
            Fuel.get(downloadUrl)
                .header(headers)
                .awaitResponseResult(ByteArrayDeserializer())
        }

        if (response.statusCode != 200){
            if (downloadPartFile.exists()){
                downloadPartFile.delete()
            }
            // Delays grow by one second per attempt, 1 s up to 5 s, so at most six requests are
            // made before null.
            if (retry<5){
                delay(1000L + retry * 1000)
                return PersitentFiles.get(context,downloadUrl,retry+1)
            }else{
                return  null
            }
        }

        when (result) {
            is Result.Success -> {
            // On a write failure, notify once about low space and try writing again
            var rep = false
                // The flag flips on each IOException: the first failure notifies and loops, a
                // second one ends the loop without another attempt.
                do {
                    try {
                        val data = result.get()
                        downloadPartFile.writeBytes(data)
                        rep = false
                    } catch (ex: IOException) {
                        rep = !rep
                        if (rep){
                            onLowSpace?.invoke()
                        }
                    }
                } while (rep)

            }
            is Result.Failure -> {
                val ex = result.error

            }
        }

        val eTag = try {
           // Only a 34-character value is kept, such as 32 hex digits wrapped in quotes,
           // lowercased for the comparison below.
           val etag = (response.headers["ETag"].firstOrNull() ?: "").lowercase(Locale.getDefault())
            if (etag.length == 34) etag else null
        }catch (ex: Exception){null}

        // If the length cannot be read, Long.MAX_VALUE makes the size check below discard any part
        // file; a negative length skips that check.
        val contentLength = try {
            response.contentLength
        }catch (ex: Exception){Long.MAX_VALUE}

        delay(16)

        // Example: Content-Length 1000 with 998 bytes written deletes the part file, which leads
        // to a retry further down.
        if(downloadPartFile.exists() && contentLength>=0 && downloadPartFile.length() != contentLength){
            downloadPartFile.delete()
        }

        // The ETag is expected to be the quoted MD5 of the content
        if(downloadPartFile.exists() && eTag != null){
            val messageDigest = MessageDigest.getInstance("MD5")

            val digestInputStream = FileInputStream(downloadPartFile)

            val buf = ByteArray(8192)
            var len = 0

            while (digestInputStream.read(buf).also { len = it } > 0) {
                messageDigest.update(buf, 0, len)
            }
            digestInputStream.close()
            val digest = messageDigest.digest()

            // The digest is written as lowercase hex in quotes so it can match the normalised
            // eTag; a mismatch discards the part file.
            if ("\"" + digest.joinToString("") { "%02X".format(it) }.lowercase(Locale.getDefault()) + "\"" != eTag) {
                downloadPartFile.delete()
            }
        }

        // A missing part file here means no body was written or a size or digest check rejected
        // it.
        if(downloadPartFile.exists()){
            try {
                downloadPartFile.renameTo(file)
            }catch (ex: Throwable){}
        }else if(retry<5){
            delay(1000L + retry * 1000)
            return PersitentFiles.get(context,downloadUrl,retry+1)
        }else{
            return null
        }

        return resultPath
    }

    /**
     * An unparsable URL yields an empty host, so no extra headers are chosen.
     */
    private fun hostOf(url: String): String {
        return try {
            (URL(url).host ?: "").lowercase(Locale.ROOT)
        } catch (ex: Exception) {
            ""
        }
    }

    private fun sha1(input: String) = hashString("SHA-1", input)

    /**
     * Encodes the input as UTF-8 and returns the digest as lowercase hex.
     */
    private fun hashString(type: String, input: String): String {
        val bytes = MessageDigest
            .getInstance(type)
            .digest(input.toByteArray())
        return printHexBinary(bytes).lowercase(Locale.ROOT)
    }

    /**
     * Each byte becomes two hex digits, high nibble first; the mask keeps sign extension out, so
     * 0xA5 gives "A5".
     */
    private fun printHexBinary(data: ByteArray): String {
        val r = StringBuilder(data.size * 2)
        for (b in data) {
            r.append(HEX_CHARS[b.toInt() shr 4 and 0xF])
            r.append(HEX_CHARS[b.toInt() and 0xF])
        }
        return r.toString()
    }
}
