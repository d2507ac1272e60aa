// Stand-in for ML Kit's ObjectDetectorOptions (com.google.mlkit.vision.objects.defaults), which is not
// served: the members the image picker calls.
package com.google.mlkit.vision.objects.defaults

class ObjectDetectorOptions private constructor() {
    class Builder {
        fun setDetectorMode(detectorMode: Int) = this
        fun enableMultipleObjects() = this
        fun build() = ObjectDetectorOptions()
    }

    companion object {
        const val SINGLE_IMAGE_MODE = 2
    }
}
