/*
 * Builds the image editor's crop preview, or hands rendering to ImageEditorChildren when a header
 * ref is given. In the preview, one helper sizes, rotates, scales and positions an image block
 * from editor.settings. It is applied to a dimmed full copy and to a copy clipped inside the
 * selection, so the two stay aligned; the scaled offset also goes into the x0 and y0 refs.
 */
package com.caltabex.designerapp.ui.sections.designer.imageEditor

import com.facebook.yoga.YogaPositionType
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.components.ImageBlock
import kotlin.jvm.internal.Ref

internal class ImageEditorRender(
    private val editor: ImageEditor,
    private val targetAspectRatio: Float,
    private val canvas: ImageEditorCanvas,
    private val imgShadow: Ref.ObjectRef<ImageBlock>,
    private val imgHighlight: Ref.ObjectRef<ImageBlock>,
    private val transformRatio: Float,
    private val x0: Ref.FloatRef,
    private val y0: Ref.FloatRef,
    private val header: Ref.ObjectRef<ImageEditorHeader?>? = null
) : (UIBlock) -> Unit {
    /**
     * The editor's own render: the same canvas, editor and header ref are handed to the children
     * unchanged.
     */
    constructor(canvas: ImageEditorCanvas, editor: ImageEditor, header: Ref.ObjectRef<ImageEditorHeader?>) :
        this(editor, 1f, canvas, Ref.ObjectRef(), Ref.ObjectRef(), 1f, Ref.FloatRef(), Ref.FloatRef(), header)
  
  override fun invoke(uiBlock: UIBlock) {
    // A non-null header selects the delegating mode; the preview below is built only when header
    // is null.
    if (header != null) {
        uiBlock.renderChildren(
            ImageEditorChildren(canvas, editor, header)
        )
        return
    }
    uiBlock.apply {
      UIBlock {
        style(ImageEditorAspectStyle(targetAspectRatio, canvas))
        renderChildren {

          fun applyChanges(block: ImageBlock) {
            block.style {
              positionType = YogaPositionType.ABSOLUTE
              // Any rotation other than 0 or 180 swaps width and height, so at 90 or 270 the image
              // box is laid out on its side.
              if (editor.settings.rotation == 0f || editor.settings.rotation == 180f) {
                width = editor.settings.imageW * transformRatio
                height = editor.settings.imageH * transformRatio
              } else {
                width = editor.settings.imageH * transformRatio
                height = editor.settings.imageW * transformRatio
              }
              
              block.layout.rotation = editor.settings.rotation
              top = 0f
              left = 0f
              // x0 and y0 hold the settings offset in on-screen units, e.g. x 50 with
              // transformRatio 2 gives 100.
              x0.element = editor.settings.x * transformRatio
              y0.element = editor.settings.y * transformRatio
              scaleX = editor.settings.scale
              scaleY = editor.settings.scale
              block.layout.rotation = editor.settings.rotation
              
              // With the pivot at the top-left corner, rotating swings the image out of place, so
              // the scaled width or height is added back: imageW 100, transformRatio 2, scale 1.5
              // at 90 gives translationX = x0 + 300.
              when (editor.settings.rotation) {
                90f -> {
                  translationX = x0.element + editor.settings.imageW * transformRatio * editor.settings.scale
                  translationY = y0.element
                }
                180f -> {
                  translationX = x0.element + editor.settings.imageW * transformRatio * editor.settings.scale
                  translationY = y0.element + editor.settings.imageH * transformRatio * editor.settings.scale
                }
                270f -> {
                  translationX = x0.element
                  translationY = y0.element + editor.settings.imageH * transformRatio * editor.settings.scale
                }
                else -> {
                  translationX = x0.element
                  translationY = y0.element
                }
              }
            }
            
            // A failed load is reported through the editor, and with no image the url is empty.
            block.callbackError = { editor.showImageLoadFailure() }
            block.mirrorH = editor.settings.horizontalMirror
            block.mirrorV = editor.settings.verticalMirror
            block.resizeMode = ImageBlock.Resize.STRETCH
            block.url = editor.image?.uri ?: ""
            // The translation offsets above rely on this zero pivot.
            block.layout.pivotX = 0f
            block.layout.pivotY = 0f
          }
          
          // draw darkened not visible image
          imgShadow.element = ImageBlock(ImageEditorDimmedBlock {
            applyChanges(it)
          })
          
          // draw selected area
          UIBlock {
            style(ImageEditorFillStyle)
            // Clipping keeps the bright copy visible only inside the selection, while the dimmed
            // copy shows around it.
            layout.clipChildren = true
            renderChildren {
              imgHighlight.element = ImageBlock(ImageEditorHdBlock {
                applyChanges(it)
              })
              
              UIBlock {
                style(ImageEditorFillDimmedStyle)
                renderChildren(ImageEditorThirdsChildren)
              }
            }
          }
          
          // Both images get applyChanges again through the refs, which also rewrites x0 and y0
          // from the current settings.
          imgShadow.element?.run { applyChanges(this) }
          imgHighlight.element?.run { applyChanges(this) }
          
        }
      }
    }
  }
}
