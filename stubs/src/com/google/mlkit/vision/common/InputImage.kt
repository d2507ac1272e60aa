// Stand-in for ML Kit's InputImage (com.google.mlkit.vision.common), which is not served: the members
// the image picker calls, for the face and object detection stand-ins.
package com.google.mlkit.vision.common

import android.graphics.Bitmap

class InputImage private constructor(val width: Int, val height: Int) {
    companion object {
        @JvmStatic
        fun fromBitmap(bitmap: Bitmap, rotationDegrees: Int) = InputImage(bitmap.width, bitmap.height)
    }
}
