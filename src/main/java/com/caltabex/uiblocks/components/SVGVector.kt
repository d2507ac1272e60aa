/*
 * Shows a vector image loaded from a URL. Its settings are UIBlockProperty delegates. When
 * shapeURL is non-null, the render callback rebuilds the block's content: it clears the layout,
 * applies any centering flags to the Yoga style, and adds one ImageView. GlideToVectorYou then
 * loads the image into that view, with the loading drawable and substitute passed as placeholders.
 * While shapeURL is null, render adds nothing.
 */
package com.caltabex.uiblocks.components

import android.content.Context
import android.net.Uri
import android.widget.ImageView
import android.widget.LinearLayout
import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaJustify
import com.github.twocoffeesoneteam.glidetovectoryou.GlideToVectorYou
import com.caltabex.uiblocks.R
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIBlockProperty
import com.caltabex.uiblocks.px
import timber.log.Timber

open class SVGVector(context: Context) : UIBlock(context) {
    @set:JvmName("shapeURL") var shapeURL: String? by UIBlockProperty<String?>(null)
    @set:JvmName("substitute") var substitute: Int by UIBlockProperty<Int>(R.drawable.close)
    var size: Float? by UIBlockProperty<Float?>(null)
    var color: Int? by UIBlockProperty<Int?>(null)
    var center: Boolean? by UIBlockProperty<Boolean?>(false)
    var centerHorizontal: Boolean? by UIBlockProperty<Boolean?>(false)
    var centerVertical: Boolean? by UIBlockProperty<Boolean?>(false)

    // Java-style setters, as callers write them.
    fun setShapeURL(v: String?) { shapeURL = v }
    fun setSubstitute(v: Int) { substitute = v }

    init {
        // Removing all views first makes a repeated render replace the image rather than add a
        // second one.
        render { shapeURL?.let { url ->
            layout.removeAllViews()

            // center sets both axes. The one-axis flags below can only add to it; a false flag
            // leaves the style as it is, so it never undoes centering.
            if(center == true) {
                style.alignItems = YogaAlign.CENTER
                style.justifyContent = YogaJustify.CENTER
            }

            if(centerHorizontal == true) {
                style.alignItems = YogaAlign.CENTER
            }

            if(centerVertical == true) {
                style.justifyContent = YogaJustify.CENTER
            }

            layout.addView(ImageView(context).apply {
                // With no size, the ImageView keeps default params. Otherwise size goes through px
                // and is used for both width and height, so the view is square.
                size?.let {  size ->
                    layoutParams = LinearLayout.LayoutParams(size.px.toInt(), size.px.toInt())
                }
                try {
                    GlideToVectorYou
                        .init()
                        .with(context)
                        .setPlaceHolder(R.drawable.loading, this@SVGVector.substitute)
                        .load(Uri.parse(url), this)

                } catch (e: Exception) {
                    // A load that throws is only logged, and the empty ImageView stays in the
                    // layout.
                    Timber.d("SVGVector >> ${e.stackTraceToString()}")
                }

            })
        } }
    }

}
