/*
 * Builds the crop canvas: the first pass only measures the canvas and requests an update, and
 * later passes draw the image and crop frame scaled to fit and wire the gestures and header
 * actions. Pan and zoom share local state: x/y hold the committed offset in view units,
 * lastX/lastY the pending one, and scale the pinch factor since the last commit. Gestures change
 * the pending values and clamp them, and consolidateChanges writes them back to editor.settings in
 * clip units.
 */
package com.caltabex.designerapp.ui.sections.designer.imageEditor

import androidx.core.view.doOnLayout
import com.facebook.yoga.YogaPositionType
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.getDp
import kotlin.jvm.internal.Ref

/**
 * header is a shared reference; if its element is still null, no header actions get wired.
 */
internal class ImageEditorCanvasBlock(
    private val canvas: ImageEditorCanvas,
    private val editor: ImageEditor,
    private val header: Ref.ObjectRef<ImageEditorHeader>
) : (UIBlock) -> Unit {
    override fun invoke(canvasBlock: UIBlock) {
        canvasBlock.apply {
            setRipple = false
            style(ImageEditorContentStyle)

            // Children are not clipped, so the scaled image can draw beyond the canvas bounds.
            layout.clipChildren = false

            when (canvas.width) {
                null -> {
                    // The size is known only after layout; it is stored in dp and dispatchUpdate
                    // is called so that a later pass takes the sized branch.
                    layout.doOnLayout { layout ->
                        canvas.width = layout.width.getDp()
                        canvas.height = layout.height.getDp()
                        editor.dispatchUpdate()
                    }

                    canvasBlock.clearTouchHandling()
                }
                else -> {
                    editor.viewData?.let { viewData ->
                        lateinit var imageBlock: UIBlock
                        lateinit var frameBlock: UIBlock

                        val imageRatio = editor.settings.clipW / editor.settings.clipH

                        // Fits the clip into the canvas by width when canvas.aspectRatio is below
                        // the clip ratio, otherwise by height. Example: canvas width 300 with
                        // aspectRatio 0.75 and a 600x400 clip (ratio 1.5) gives viewScale 300 /
                        // 600 = 0.5.
                        val viewScale = when {
                            canvas.aspectRatio < imageRatio -> canvas.width!! / editor.settings.clipW
                            else -> canvas.height!! / editor.settings.clipH
                        }

                        var x = editor.settings.x * viewScale
                        var y = editor.settings.y * viewScale

                        var lastX = x
                        var lastY = y

                        var scale = 1f

                        renderChildren {
                            // The frame is the clip at view size, 300 by 300 / 1.5 = 200 in the
                            // example above.
                            val frameWidth = when {
                                canvas.aspectRatio < imageRatio -> canvas.width!!
                                else -> canvas.height!! * imageRatio
                            }

                            imageBlock = UIBlock {
                                style {
                                    positionType = YogaPositionType.ABSOLUTE
                                    width = editor.settings.imageW * viewScale
                                    height = editor.settings.imageH * viewScale
                                }
                                layout.translationX = -x
                                layout.translationY = -y
                            }

                            frameBlock = UIBlock {
                                style {
                                    positionType = YogaPositionType.ABSOLUTE
                                    width = frameWidth
                                    height = frameWidth / imageRatio
                                }
                            }
                        }

                        var maxX: Float
                        var maxY: Float
                        val minX = 0f
                        val minY = 0f

                        // The same translation and settings.scale go to both blocks, so the frame
                        // moves and scales with the image.
                        val applyChangesOnPositionAndScale = { block: UIBlock ->
                            block.layout.translationX = -lastX
                            block.layout.translationY = -lastY
                            block.layout.scaleX = editor.settings.scale
                            block.layout.scaleY = editor.settings.scale
                        }

                        // Clamps the pending offset to zero and the overflow of the scaled image
                        // past the clip, in view units. Example: imageW 800, scale 1, clipW 600
                        // and viewScale 0.5 give maxX 100, so a lastX of 150 becomes 100. If the
                        // image is smaller than the clip, maxX is negative and the offset ends at
                        // 0.
                        val applyLimitsOnPosition = { zooming: Boolean ->
                            // While zooming, the position follows the pending scale
                            if (zooming) {
                                lastX = x * scale
                                lastY = y * scale
                            }

                            maxX = (editor.settings.imageW * editor.settings.scale - editor.settings.clipW) * viewScale
                            maxY = (editor.settings.imageH * editor.settings.scale - editor.settings.clipH) * viewScale

                            lastX = maxOf(minX, minOf(maxX, lastX))
                            lastY = maxOf(minY, minOf(maxY, lastY))

                            applyChangesOnPositionAndScale(imageBlock)
                            applyChangesOnPositionAndScale(frameBlock)
                        }

                        // Resetting scale to 1 makes the next pinch start from the stored
                        // settings.scale, and dividing by viewScale turns the offset back into
                        // clip units.
                        val consolidateChanges = {
                            x = lastX
                            y = lastY
                            scale = 1f

                            editor.settings.x = x / viewScale
                            editor.settings.y = y / viewScale

                            applyChangesOnPositionAndScale(imageBlock)
                            applyChangesOnPositionAndScale(frameBlock)
                        }

                        // Move and zoom, unless the image is set to no bleed

                        if (viewData.NoBleed != true) {
                            // The drag callback places the pending offset relative to the last
                            // committed one, so dx/dy count from the last commit.
                            doOnTap(
                                {
                                    consolidateChanges()
                                },
                                { dx, dy ->
                                    lastX = x - dx
                                    lastY = y - dy

                                    applyLimitsOnPosition(false)
                                })

                            // Zoom

                            doOnPinch { zoom, _ ->
                                editor.settings.scale = editor.settings.scale / scale * zoom
                                // Storing zoom lets the next event divide it out of
                                // settings.scale, so zoom acts as the total factor since the last
                                // commit: a base of 2 with zoom 1.5 gives 3, and then zoom 1.8
                                // gives 3 / 1.5 * 1.8 = 3.6.
                                scale = zoom

                                applyLimitsOnPosition(true)
                            }
                        }

                        // Header actions

                        header.element?.run {
                            showSwapImage = editor.allowSwapImage

                            doOnHorizontalMirror = {
                                editor.settings.horizontalMirror = !editor.settings.horizontalMirror

                                enableRotation = !editor.settings.horizontalMirror && !editor.settings.verticalMirror
                                imageBlock.dispatchUpdate()
                                frameBlock.dispatchUpdate()
                            }

                            doOnVerticalMirror = {
                                editor.settings.verticalMirror = !editor.settings.verticalMirror

                                enableRotation = !editor.settings.horizontalMirror && !editor.settings.verticalMirror
                                imageBlock.dispatchUpdate()
                                frameBlock.dispatchUpdate()
                            }
                            // Mirrors are enabled only at rotation 0, and rotation only while
                            // neither mirror is set.
                            enableMirrors = (editor.settings.rotation == 0f)
                            enableRotation = (!editor.settings.horizontalMirror && !editor.settings.verticalMirror)
                            // The modulo wraps 270 + 90 back to 0. Zeroing the pending offset and
                            // the limits before clamping and committing stores an offset of 0 in
                            // settings after every rotation.
                            doOnRotate = {
                                editor.settings.rotation = (editor.settings.rotation + 90f) % 360f

                                enableMirrors = (editor.settings.rotation == 0f)

                                // Reset position and limits to the origin before recalculating them
                                lastX = minX
                                maxX = minX
                                lastY = minY
                                maxY = minY

                                applyLimitsOnPosition(false)
                                consolidateChanges()
                            }

                            doOnDelete = {
                                DeleteAction(editor)()
                            }

                            // The header itself is passed to the replace action.
                            doOnReplace = {
                                ReplaceImageAction(editor, this)()
                            }
                        }
                    }
                }
            }
        }
    }
}
