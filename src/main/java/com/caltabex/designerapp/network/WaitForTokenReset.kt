/*
 * Callback that sets its shared wait flag to false when invoked.
 */
package com.caltabex.designerapp.network

import kotlin.jvm.internal.Ref

private class WaitForTokenReset(val wait: Ref.BooleanRef) : () -> Unit {
    override fun invoke() {
        wait.element = false
    }
}
