/*
 * Moves a vertical position forward by one fixed tile-height step.
 */
package com.caltabex.designerapp.ui.sections.designer.designer

internal class AddHeightStep(private val heightStep: Float) : (Float) -> Float {
    override fun invoke(y: Float) = y + heightStep
}
