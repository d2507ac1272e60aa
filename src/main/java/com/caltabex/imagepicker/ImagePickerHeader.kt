package com.caltabex.imagepicker

import com.caltabex.uiblocks.UIBlock

/**
 * Adds the header to this block through addIndexed, then applies config.
 */
inline fun UIBlock.ImagePickerHeader(config: ImagePickerHeader.() -> Unit): ImagePickerHeader {
  val header = addIndexed(ImagePickerHeader(context)) as ImagePickerHeader
  header.config()
  return header
}
