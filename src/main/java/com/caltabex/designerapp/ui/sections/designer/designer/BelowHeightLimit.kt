/*
 * Ends a vertical tile sequence once y reaches the height limit; the limit itself is excluded.
 */
package com.caltabex.designerapp.ui.sections.designer.designer

internal class BelowHeightLimit(private val heightLimit: Float) : (Float) -> Boolean {
    override fun invoke(y: Float) = y < heightLimit
}
