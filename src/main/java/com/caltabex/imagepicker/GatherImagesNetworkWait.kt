/*
 * Callback that sets the shared waitForNetwork flag to false, so code checking it stops waiting.
 */
package com.caltabex.imagepicker

import kotlin.jvm.internal.Ref

internal class GatherImagesNetworkWait(
    private val waitForNetwork: Ref.BooleanRef
) : () -> Unit {

    override fun invoke() {
        waitForNetwork.element = false
    }

}
