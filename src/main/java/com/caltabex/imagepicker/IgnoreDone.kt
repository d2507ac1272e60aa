package com.caltabex.imagepicker

import com.caltabex.imagepicker.providers.Image

/**
 * A no-op callback that takes a list of images and discards it.
 */
internal object IgnoreDone : (List<Image>) -> Unit {

    override fun invoke(names: List<Image>) {}

}
