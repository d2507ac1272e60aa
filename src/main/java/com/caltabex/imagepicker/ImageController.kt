/*
 * Pairs a picker Image with a date and mutable flags, exposing its uri, and its thumbnail and id
 * with empty-string fallbacks.
 */
package com.caltabex.imagepicker

import com.caltabex.imagepicker.providers.Image

class ImageController(val date: String, private val linkedImage: Image){
    var occurences = 0
    var selected = false
    var unreadable = false
    var used = false

        get(){
            return field
        }

    val uri get() = linkedImage.uri
    val thumbnail get() = linkedImage.thumbnailUri ?: ""
    val id get() = linkedImage.id ?: ""
}
