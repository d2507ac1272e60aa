/*
 * Moves a horizontal position forward by one fixed tile-width step.
 */
package com.caltabex.designerapp.ui.sections.designer.designer

internal class AddWidthStep(private val widthStep: Float) : (Float) -> Float {
    override fun invoke(x: Float) = x + widthStep
}
