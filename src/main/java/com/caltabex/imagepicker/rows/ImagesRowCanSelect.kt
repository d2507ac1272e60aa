/*
 * Supplies a selection predicate that always allows selecting an image.
 */
package com.caltabex.imagepicker.rows

internal object ImagesRowCanSelect : () -> Boolean {
    override fun invoke(): Boolean {
        return true
    }
}
