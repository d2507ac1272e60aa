/*
 * Cancel callback that sets a shared boolean to true, so any code holding the same reference sees
 * the cancellation.
 */
package com.caltabex.imagepicker

import kotlin.jvm.internal.Ref

internal class BucketProgressCancel(
    private val canceled: Ref.BooleanRef
) : () -> Unit {

    override fun invoke() {
        canceled.element = true
    }

}
