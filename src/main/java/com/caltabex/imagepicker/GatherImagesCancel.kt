/*
 * Cancel callback for image gathering that sets the shared cancel flag to true and also sets the
 * view's oneShot to true.
 */
package com.caltabex.imagepicker

import kotlin.jvm.internal.Ref

internal class GatherImagesCancel(
    private val canceled: Ref.BooleanRef,
    private val view: ImagePickerView
) : () -> Unit {

    override fun invoke() {
        canceled.element = true
        view.oneShot = true
    }

}
