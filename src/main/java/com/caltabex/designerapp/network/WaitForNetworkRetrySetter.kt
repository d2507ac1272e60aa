/*
 * Callback that sets the shared retry flag it holds to true when invoked.
 */
package com.caltabex.designerapp.network

import kotlin.jvm.internal.Ref

private class WaitForNetworkRetrySetter(val retry: Ref.BooleanRef) : () -> Unit {
    override fun invoke() {
        retry.element = true
    }
}
