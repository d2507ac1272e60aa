/*
 * Holds canvas width and height; aspectRatio reads a null side as 1.
 */
package com.caltabex.designerapp.ui.sections.designer.imageEditor

class ImageEditorCanvas {
    var width: Float? = null
    var height: Float? = null
    val aspectRatio: Float get() = (width ?: 1f) / (height ?: 1f)
}
