/*
 * A property delegate that stores a value, optionally passes new values through a validation
 * callback, and asks a mounted owning UIBlock to re-render when the stored value changes. setValue
 * first compares the old and new values with differs, which treats two nulls as equal, compares
 * primitives and strings by equality and arrays element by element, and falls back to identity for
 * other objects. Only a changed value reaches the callback, and a non-null result from it is
 * stored instead of the value given.
 */
package com.caltabex.uiblocks

import kotlin.reflect.KProperty
import kotlin.reflect.KVisibility
import kotlin.reflect.full.memberProperties

class UIBlockProperty<T>(
    storedValue: T,
) {
    var storedValue = storedValue
    var validationFunction: ((T) -> T)? = null

    constructor(storedValue: T, setCallback: (T) -> T) : this(storedValue) {
        validationFunction = setCallback;
    }

    operator fun getValue(thisRef: Any?, property: KProperty<*>): T = storedValue

    private fun <T> differs(a: T, b: T): Boolean {
        if ((a == null) && (b == null)) {
            return false
        }

        if ((a == null) || (b == null)) {
            return true
        }

        if ((a is Boolean) || (a is Char) || (a is String) || (a is Byte) ||
            (a is Short) || (a is Int) || (a is Long) || (a is Float) || (a is Double)
        ) {
            return a != b
        }

        // Arrays of different sizes skip this branch and reach the identity check below, which
        // reports them as different.
        if ((a is Array<*>) && (b is Array<*>) && (a.size == b.size)) {
            (0  .. a.size - 1).forEach { i ->
                if (differs(a[i], b[i])) {
                    return true
                }
            }
            return false
        }

        if (a is Class<*>) {
            a.javaClass.kotlin.memberProperties.forEach { prop ->
                var differs: Boolean = false
                if (prop.visibility == KVisibility.PUBLIC) {
                    // A property that cannot be read counts as different
                    differs = true
                    try {
                        differs = differs(prop.getter.call(a), prop.getter.call(b))
                    } catch (t: Throwable) { }
                }
                if (differs) {
                    return true
                }
            }
            return false
        }

        // Any other object counts as changed unless it is the same instance, so an equal but newly
        // built object still triggers an update.
        return a !== b
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        if (differs(storedValue, value)) {
            // Ensure is able to store this value
            var newValue = value
            this.validationFunction?.apply {
                // The result stored is the value returned by our setCallback
                this(value)?.apply {
                    newValue = this
                }
            }

            // Identity, not differs, decides here: a callback that returns the instance already
            // stored stops the update.
            if (storedValue !== newValue) {
                this.storedValue = newValue

                // Only a mounted UIBlock owner is asked to re-render; any other owner just gets
                // the stored value.
                if (thisRef is UIBlock && thisRef.mounted) {
                    thisRef.dispatchUpdate()
                }
            }
        }
    }
}
