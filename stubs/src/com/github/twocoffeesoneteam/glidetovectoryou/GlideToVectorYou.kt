// Stand-in for the GlideToVectorYou library (not served): the members the app calls. It hands on to
// Glide to fetch the file and to AndroidSVG to draw it into the ImageView.
package com.github.twocoffeesoneteam.glidetovectoryou

import android.content.Context
import android.graphics.drawable.PictureDrawable
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.caverock.androidsvg.SVG
import java.io.File
import kotlin.concurrent.thread

class GlideToVectorYou private constructor() {
    private lateinit var context: Context
    private var placeHolder = 0
    private var error = 0

    companion object {
        @JvmStatic fun init() = GlideToVectorYou()
    }

    fun with(context: Context) = apply { this.context = context }

    fun setPlaceHolder(placeHolder: Int, error: Int) = apply { this.placeHolder = placeHolder; this.error = error }

    fun load(uri: Uri, imageView: ImageView) {
        if (placeHolder != 0) imageView.setImageResource(placeHolder)
        val main = Handler(Looper.getMainLooper())
        // Each load gets its own thread and a newer load doesn't cancel an older one on the same
        // view, unlike the library's Glide request into the ImageView, so whichever finishes last
        // is shown.
        thread {
            val drawable = try {
                val file = Glide.with(context).`as`(File::class.java).load(uri).submit().get()
                PictureDrawable(file.inputStream().use { SVG.getFromInputStream(it) }.renderToPicture())
            } catch (e: Exception) {
                null
            }
            main.post {
                imageView.setLayerType(ImageView.LAYER_TYPE_SOFTWARE, null)
                if (drawable != null) imageView.setImageDrawable(drawable) else if (error != 0) imageView.setImageResource(error)
            }
        }
    }
}
