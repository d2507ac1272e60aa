/*
 * Callback that sets the shared flag it holds to false when invoked.
 */
package com.caltabex.designerapp.network

import kotlin.jvm.internal.Ref

internal class FetchWaitFlagReset(val wait: Ref.BooleanRef) : () -> Unit {
    override fun invoke() {
        wait.element = false
    }
}
