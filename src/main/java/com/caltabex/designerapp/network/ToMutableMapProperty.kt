/*
 * Adapts a property reference into a function that reads that property from its receiver.
 */
package com.caltabex.designerapp.network

import kotlin.reflect.KProperty1

private class ToMutableMapProperty(val receiver : KProperty1<Void, Any?>) : (Void) -> Any? {
    override fun invoke(p1: Void) = receiver.get(p1)
}
