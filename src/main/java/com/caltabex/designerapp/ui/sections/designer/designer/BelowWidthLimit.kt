/*
 * Ends a horizontal tile sequence once x reaches the width limit; the limit itself is excluded.
 */
package com.caltabex.designerapp.ui.sections.designer.designer

internal class BelowWidthLimit(private val widthLimit: Float) : (Float) -> Boolean {
    override fun invoke(x: Float) = x < widthLimit
}
