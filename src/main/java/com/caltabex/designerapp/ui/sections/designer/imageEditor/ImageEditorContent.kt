package com.caltabex.designerapp.ui.sections.designer.imageEditor

import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.components.ImageBlock
import kotlin.jvm.internal.Ref

/**
 * The image area. The first pass only measures the canvas. Later passes draw the frame and image
 * (ImageEditorRender), wire drag and pinch and the header's mirror and rotate buttons. Positions
 * are view units: clip units times transformRatio, which fits the clip into the canvas.
 */
internal class ImageEditorContent(
    private val canvas: ImageEditorCanvas,
    private val editor: ImageEditor,
    private val header: Ref.ObjectRef<ImageEditorHeader?>
) : (UIBlock) -> Unit {
    override fun invoke(content: UIBlock) {
        content.style(ImageEditorContentStyle)
        // The dimmed image outside the frame stays visible.
        content.layout.clipChildren = false
        val canvasWidth = canvas.width
        val canvasHeight = canvas.height
        if (canvasWidth == null || canvasHeight == null) {
            content.layout.addOnLayoutChangeListener(DoOnLayoutListener(canvas, editor))
            return
        }
        val settings = editor.settings
        val targetAspectRatio = settings.clipW / settings.clipH
        val transformRatio = if (canvas.aspectRatio < targetAspectRatio) canvasWidth / settings.clipW else canvasHeight / settings.clipH

        val imgShadow = Ref.ObjectRef<ImageBlock>()
        val imgHighlight = Ref.ObjectRef<ImageBlock>()
        val x0 = Ref.FloatRef().apply { element = settings.x * transformRatio }
        val y0 = Ref.FloatRef().apply { element = settings.y * transformRatio }
        val x1 = Ref.FloatRef().apply { element = x0.element }
        val y1 = Ref.FloatRef().apply { element = y0.element }
        val scale0 = Ref.FloatRef().apply { element = settings.scale }
        val limitX1 = Ref.FloatRef()
        val limitY1 = Ref.FloatRef()
        val applyChangesOnPositionAndScale = ApplyPositionAndScale(editor, x1, y1)
        val applyLimitsOnPosition = ApplyLimitsOnPosition(editor, x0, transformRatio, scale0, y0, x1, y1, limitX1, limitY1, 0f, 0f, imgShadow, applyChangesOnPositionAndScale, imgHighlight)
        val consolidateChanges = ConsolidateChanges(x0, x1, y0, y1, scale0, editor, transformRatio, imgShadow, applyChangesOnPositionAndScale, imgHighlight)

        content.renderChildren(ImageEditorRender(editor, targetAspectRatio, canvas, imgShadow, imgHighlight, transformRatio, x0, y0))

        // Move and zoom, unless the image is set to no bleed
        if (editor.viewData?.NoBleed != true) {
            content.doOnTap(ImageEditorTouchHandler(consolidateChanges), ImageEditorDragHandler(x1, x0, y1, y0, applyLimitsOnPosition))
            content.doOnPinch(ImageEditorScaleHandler(editor, scale0, applyLimitsOnPosition))
        }

        // Mirroring and rotation exclude each other.
        header.element?.run {
            enableMirrors = settings.rotation == 0f
            enableRotation = !settings.horizontalMirror && !settings.verticalMirror
            doOnHorizontalMirror = HorizontalMirrorToggle(editor, this, imgShadow, imgHighlight)
            doOnVerticalMirror = VerticalMirrorToggle(editor, this, imgShadow, imgHighlight)
            doOnRotate = ResetOrientation(editor, this, applyLimitsOnPosition, x1, limitX1, 0f, y1, limitY1, 0f, consolidateChanges)
        }
    }
}
