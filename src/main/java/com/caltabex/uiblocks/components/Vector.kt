/*
 * Shows one drawable resource, chosen by shape, inside the block, with optional size and tint.
 * Each render clears the block's views and adds a new ImageView. Tinted drawables come from a map
 * shared by every Vector, which is filled on first use and never emptied.
 */
package com.caltabex.uiblocks.components

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.DrawableCompat
import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaJustify
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIBlockProperty
import com.caltabex.uiblocks.getPx

open class Vector(context: Context) : UIBlock(context) {
    /**
     * The setter is renamed for JVM callers so it does not clash with the explicit setShape below.
     * The same holds for color, size and center.
     */
    @set:JvmName("shape") var shape by UIBlockProperty<Int?>(null)
    @set:JvmName("color") var color by UIBlockProperty<Int?>(null)
    @set:JvmName("size") var size by UIBlockProperty<Float?>(null)
    @set:JvmName("center") var center by UIBlockProperty<Boolean?>(false)
    var centerHorizontal by UIBlockProperty<Boolean?>(false)
    var centerVertical by UIBlockProperty<Boolean?>(false)

    // Java-style setters, as callers write them.
    fun setShape(v: Int?) { shape = v }
    fun setColor(v: Int?) { color = v }
    fun setSize(v: Float?) { size = v }
    fun setCenter(v: Boolean?) { center = v }

    companion object {
        val cache = mutableMapOf<String, Drawable>()
    }

    init {
        render {
            // With a null shape nothing is cleared or added, so any earlier ImageView stays.
            val drawableId = shape ?: return@render
            layout.removeAllViews()

            // These flags only ever set CENTER. center covers both axes and the other two cover
            // one each, so a false value leaves the earlier style as it was.
            if (center == true) {
                style.alignItems = YogaAlign.CENTER
                style.justifyContent = YogaJustify.CENTER
            }

            if (centerHorizontal == true) style.alignItems = YogaAlign.CENTER
            if (centerVertical == true) style.justifyContent = YogaJustify.CENTER

            layout.addView(
                ImageView(context).apply {
                    // Width and height both come from getPx(size). With a null size no layout
                    // params are set here.
                    size?.let { size -> layoutParams = LinearLayout.LayoutParams(getPx(size).toInt(), getPx(size).toInt()) }

                    // Tinted drawables are shared per shape, size and color
                    val cacheKey = "$drawableId:$size:$color"
                    // Example: shape 42, size 24.0 and color null give the key "42:24.0:null".
                    val cachedDrawable = cache[cacheKey]

                    if (cachedDrawable != null) {
                        setImageDrawable(cachedDrawable)
                    } else {
                        // The !! throws if no drawable is returned for the id. Wrap and mutate
                        // give a copy whose tint does not change other drawables loaded from the
                        // same resource.
                        val drawable = AppCompatResources.getDrawable(context, drawableId)!!.let { drawable ->
                            DrawableCompat.wrap(drawable).mutate().let { drawable ->
                                color?.let { color ->
                                    DrawableCompat.setTint(drawable, color)
                                }
                                drawable
                            }
                        }

                        setImageDrawable(drawable)

                        cache[cacheKey] = drawable
                    }
                }
            )
        }
    }
}
