/*
 * Renders an SVG string as the bitmap background of an absolutely positioned child that fills the
 * layout, and builds that child only while the layout lies near the screen. Each xlink:href target
 * in the SVG is swapped for a data URI from the shared cache. A target missing from the cache goes
 * to cacheUrl, which groups every layout waiting on the same URL in pending and starts only one
 * fetch for it. When the fetch stores a result, the waiting layouts are asked to update, so their
 * next render finds the URI cached.
 */
package com.caltabex.designerapp.ui.sections.designer.layoutSelector

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.util.Base64
import android.util.LruCache

import com.caverock.androidsvg.SVG
import com.facebook.yoga.YogaPositionType
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.awaitResponseResult
import com.github.kittinunf.fuel.core.deserializers.ByteArrayDeserializer
import com.github.kittinunf.result.Result
import com.caltabex.uiblocks.Global
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIBlockProperty
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.px
import com.caltabex.uiblocks.utils.CoroutinesHelper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import timber.log.Timber

/**
 * Adds an SvgLayout to the receiver through addIndexed, then applies config to it.
 */
fun UIBlock.SvgLayout(config: SvgLayout.() -> Unit): SvgLayout = addIndexed(SvgLayout(context)).apply(config)

class SvgLayout(context: Context) : UIBlock(context) {
    var width: Float by UIBlockProperty(1f)
    var height: Float by UIBlockProperty(1f)
    var svgString: String? by UIBlockProperty(null)

    // Decides whether a render rebuilds the SVG child; it is set again when the layout goes
    // off-screen or a reference is uncached, so a later render retries.
    var draw = true

    init {
        render {
            style {
                setWidth(this@SvgLayout.width)
                setHeight(this@SvgLayout.height)
                setBackgroundColor(UIConstants.Colors.background.FORCE_WHITE)
            }

            val location = IntArray(2)
            layout.getLocationOnScreen(location)
            val y = location[1]

            // Off-screen layouts drop their rendered children
            if ((y >= Global.height * 2 || y <= -Global.height)) {
                draw = true
                renderChildren { }
                return@render
            }

            if (this@SvgLayout.draw) {
                renderChildren {
                    UIBlock {
                        style {
                            setPositionType(YogaPositionType.ABSOLUTE)
                            setPositionAll(0f)
                        }

                        val svgString = this@SvgLayout.svgString

                        if (svgString != null) {
                            try {
                                // Cleared before substitution, so a fully cached SVG is not
                                // rebuilt on later renders; any cache miss below sets it again.
                                draw = false
                                var svg: String = svgString
                                // Iterates over the untouched input, so replacements made below do
                                // not change which references are found.
                                var url = Regex("""xlink:href="([^"]*)""").findAll(svgString).iterator()


                                while (url.hasNext()) {
                                    val src = url.next().groupValues[1]
                                    try {
                                        // A missing cache entry throws here and triggers a fetch
                                        val base64 = cache.get(src)!!
                                        // Replaces every occurrence of the reference text, not
                                        // just this attribute.
                                        svg = svg.replace(src, base64)
                                        Timber.d("SvgLayout >> Cached: $src")
                                    } catch (e: Throwable) {
                                        Timber.d("SvgLayout >> No-Cached: $src")
                                        draw = true
                                        cacheUrl(src)
                                    }
                                }

                                // Collapses a doubled quote after fill-opacity="1" before parsing.
                                val c = SVG.getFromString(svg.replace("fill-opacity=\"1\"\"", "fill-opacity=\"1\""))

                                // Sized from width and height converted through px; a size that
                                // rounds to zero makes createBitmap throw, which ends in the catch
                                // below.
                                val bitmap = Bitmap.createBitmap(this@SvgLayout.width.px.toInt(), this@SvgLayout.height.px.toInt(), Bitmap.Config.ARGB_8888)
                                c.renderToCanvas(Canvas(bitmap))

                                this.layout.background = BitmapDrawable(context.resources, bitmap)

                            } catch (e: Throwable) {
                                Timber.d("SvgLayout >> ERROR IN: $svgString")
                                style {
                                    setBackgroundColor(0x33FF0000)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    internal fun cacheUrl(url: String) {
        // A URL already being fetched only gains another waiter; the set keeps one entry per
        // layout.
        if (SvgLayout.pending.containsKey(url)) {
            SvgLayout.pending[url]?.add(this)
        } else {
            SvgLayout.pending[url] = mutableSetOf(this)
            Timber.d("SvgLayout >> Caching: $url")

            CoroutinesHelper.io {

                // Only http and https references are downloaded; any other value is cached as
                // itself, so substitution leaves it unchanged.
                if (url.startsWith("http")) {
                    val response = withContext(Dispatchers.IO) {
                        Fuel.get(url).awaitResponseResult(ByteArrayDeserializer())
                    }

                    // Responses other than 200 store nothing, so the waiters are released without
                    // a redraw.
                    if (response.second.statusCode == 200) {
                        when (val bytes = response.third) {
                            is Result.Success -> {
                                val base64 = Base64.encodeToString(bytes.value, Base64.DEFAULT)

                                // Stored with a PNG media type whatever bytes the server returned.
                                cache.put(url, "data:image/png;base64,$base64")
                                Timber.d("SvgLayout >> Fetched: $url >> cache size ${cache.size() / 1024} KB")
                            }
                            is Result.Failure -> {
                                val ex = bytes.error
                                Timber.e("SvgLayout >> Network error of type ${ex.exception} happened: ${ex.message}")
                            }
                        }
                    }
                } else {
                    cache.put(url, url)
                }

                // The waiters are handed over on the UI thread, where renders add to them. Only a
                // cached result wakes them; after a failed fetch they keep what they drew, and
                // their next render requests the URL again.
                withContext(Dispatchers.Main) {
                    SvgLayout.pending[url]?.also { list ->
                        SvgLayout.pending.remove(url)
                        if (cache.get(url) != null) list.forEach {
                            draw = true
                            it.dispatchUpdate()
                        }
                    }
                }

            }
        }
    }

    companion object {
        /**
         * The limit is counted in the units of sizeOf, which are characters rather than bytes.
         */
        val cache = object : LruCache<String, String>(64 * 1024 * 1024) {
            override fun sizeOf(key: String?, value: String?): Int = (key?.length ?: 1) + (value?.length ?: 1)
        }

        /**
         * Maps each URL being fetched to the layouts waiting for it; entries are removed once the
         * fetch finishes.
         */
        val pending = mutableMapOf<String, MutableSet<UIBlock>>()
    }
}
