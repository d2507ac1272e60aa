/*
 * Flips the horizontal mirror setting and pushes it onto the shadow and highlight blocks, skipping
 * any block not yet created. It then updates the route.
 */
package com.caltabex.designerapp.ui.sections.designer.imageEditor

import com.caltabex.uiblocks.components.ImageBlock
import kotlin.jvm.internal.Ref

internal class HorizontalMirrorToggle(
    private val editor: ImageEditor,
    private val header: ImageEditorHeader,
    private val imgShadow: Ref.ObjectRef<ImageBlock>,
    private val imgHighlight: Ref.ObjectRef<ImageBlock>
) : () -> Unit {
    override fun invoke() {
        editor.settings.horizontalMirror = !editor.settings.horizontalMirror
        // Rotation stays enabled only while neither mirror is set, and ResetOrientation clears
        // both mirrors.
        header.enableRotation = !editor.settings.horizontalMirror && !editor.settings.verticalMirror

        // A single receiver lambda serves both blocks, so they always get the same value.
        val applyChanges: ImageBlock.() -> Unit = {
            mirrorH = editor.settings.horizontalMirror
        }

        imgShadow.element?.applyChanges()
        imgHighlight.element?.applyChanges()
        editor.updateRoute()
    }
}
