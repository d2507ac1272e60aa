// Stand-in for ML Kit object detection (com.google.mlkit.vision.objects), which is not served: the
// members the image picker calls. process() succeeds and finds no objects.
package com.google.mlkit.vision.objects

import android.graphics.Rect
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.objects.defaults.ObjectDetectorOptions

class DetectedObject(val boundingBox: Rect)

class ObjectDetector internal constructor() {
    fun process(image: InputImage): Task<List<DetectedObject>> = Tasks.forResult(emptyList())
}

object ObjectDetection {
    @JvmStatic
    fun getClient(options: ObjectDetectorOptions) = ObjectDetector()
}
