// Stand-in for the photos on a phone: small JPEG photos drawn by code are put into the phone's
// gallery (a MediaStore insert, kept by Robolectric's media provider for the app's queries; the
// JPEG written to the row's file, whose stream the ContentResolver hands out), with the EXIF a
// phone's camera writes (date taken, camera, lens and exposure).
package host

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.provider.MediaStore.Images.Media
import androidx.exifinterface.media.ExifInterface
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.text.SimpleDateFormat

object Gallery {

    /** Adds a photo taken on [taken] (yyyy-MM-dd) to the album [album]; returns its content URI. */
    fun add(context: Context, album: String, taken: String, color: Int = Color.rgb(taken.hashCode() and 0xFF, 120, 200)): Uri {
        val time = SimpleDateFormat("yyyy-MM-dd").parse(taken)!!.time
        val uri = context.contentResolver.insert(Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(Media.DISPLAY_NAME, "IMG_${taken.replace("-", "")}.jpg"); put(Media.MIME_TYPE, "image/jpeg")
            put(Media.RELATIVE_PATH, "DCIM/$album/"); put(Media.BUCKET_ID, album.hashCode()); put(Media.DATE_TAKEN, time)
        })!!
        context.contentResolver.update(uri, ContentValues().apply { put(Media.BUCKET_DISPLAY_NAME, album) }, null, null)
        val bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).apply { drawColor(color); drawCircle(320f, 200f, 120f, Paint().apply { this.color = Color.YELLOW }) }
        val file = context.contentResolver.query(uri, arrayOf(Media.DATA), null, null, null)!!.use { it.moveToFirst(); File(it.getString(0)) }
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        ExifInterface(file).apply {
            setAttribute(ExifInterface.TAG_DATETIME_ORIGINAL, taken.replace("-", ":") + " 12:00:00")
            setAttribute(ExifInterface.TAG_MAKE, "Camera Co."); setAttribute(ExifInterface.TAG_MODEL, "Phone X1"); setAttribute(ExifInterface.TAG_LENS_MODEL, "Back camera")
            setAttribute(ExifInterface.TAG_F_NUMBER, "1.8"); setAttribute(ExifInterface.TAG_FOCAL_LENGTH, "42/10")
            setAttribute(ExifInterface.TAG_ISO_SPEED, "${100 shl (time / 86400000 % 3).toInt()}"); setAttribute(ExifInterface.TAG_EXPOSURE_TIME, "0.008")
            saveAttributes()
        }
        context.contentResolver.update(uri, ContentValues().apply { put(Media.SIZE, file.length()) }, null, null)
        shadowOf(context.contentResolver).registerInputStreamSupplier(uri) { file.inputStream() }
        return uri
    }

    /** Deletes the photo [uri] as the gallery app does: its row and its file are gone. */
    fun delete(context: Context, uri: Uri) {
        val file = context.contentResolver.query(uri, arrayOf(Media.DATA), null, null, null)!!.use { it.moveToFirst(); File(it.getString(0)) }
        context.contentResolver.delete(uri, null, null)
        file.delete()
    }

    /** The phone's photos for the start command: two albums, photos of several days; their URIs, oldest first. */
    fun fill(context: Context): List<Uri> = listOf("Holidays" to "2023-08-02", "Holidays" to "2023-08-03", "Camera" to "2024-05-01",
        "Camera" to "2024-06-10", "Camera" to "2024-06-11").mapIndexed { i, (album, day) ->
            add(context, album, day, listOf(Color.rgb(40, 110, 200), Color.rgb(220, 60, 60), Color.rgb(40, 160, 80), Color.rgb(150, 60, 180), Color.rgb(240, 140, 30))[i]) }
}
