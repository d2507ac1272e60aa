// Stand-in for the phone's photo gallery (MediaStore): photos drawn by code are written as JPEG files,
// recorded through the ContentResolver (insert), and the MediaStore image query and each photo's
// content stream are answered for them through Robolectric's ShadowContentResolver.
package host

import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore.Images.Media
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.BaseCursor
import java.io.File
import java.text.SimpleDateFormat

object Gallery {
    private val columns = arrayOf(Media._ID, Media.BUCKET_ID, Media.BUCKET_DISPLAY_NAME, Media.DATE_TAKEN, Media.DATE_MODIFIED,
        Media.MIME_TYPE, Media.SIZE, Media.DISPLAY_NAME)
    private val rows = mutableListOf<Array<Any>>()

    /** Adds a photo taken on [taken] (yyyy-MM-dd) to the album [album]; returns its content URI. */
    fun add(context: Context, album: String, taken: String, color: Int = Color.rgb(40 * rows.size % 255, 120, 200)): Uri {
        val file = File(context.filesDir, "gallery/IMG_${taken.replace("-", "")}_${rows.size}.jpg").apply { parentFile?.mkdirs() }
        val bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).apply { drawColor(color); drawCircle(320f, 200f, 120f, Paint().apply { this.color = Color.YELLOW }) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        val time = SimpleDateFormat("yyyy-MM-dd").parse(taken)!!.time
        val uri = context.contentResolver.insert(Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(Media.DISPLAY_NAME, file.name); put(Media.BUCKET_DISPLAY_NAME, album); put(Media.DATE_TAKEN, time); put(Media.MIME_TYPE, "image/jpeg")
        })!!
        rows += arrayOf(ContentUris.parseId(uri), album.hashCode().toLong(), album, time, time / 1000, "image/jpeg", file.length(), file.name)
        val resolver = shadowOf(context.contentResolver)
        resolver.registerInputStreamSupplier(uri) { file.inputStream() }
        resolver.setCursor(Media.EXTERNAL_CONTENT_URI, Rows(MatrixCursor(columns).apply { rows.forEach { addRow(it) } }))
        return uri
    }

    /** The rows of the MediaStore query; closing rewinds them for the next query. */
    private class Rows(val m: MatrixCursor) : BaseCursor() {
        override fun getCount() = m.count
        override fun moveToNext() = m.moveToNext()
        override fun getColumnIndex(name: String) = m.getColumnIndex(name)
        override fun getColumnIndexOrThrow(name: String) = m.getColumnIndexOrThrow(name)
        override fun getLong(i: Int) = m.getLong(i)
        override fun getString(i: Int) = m.getString(i)
        override fun close() { m.moveToPosition(-1) }
    }
}
