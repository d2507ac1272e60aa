/*
 * Copies the editor's horizontal mirror setting onto the image block it is given.
 */
package com.caltabex.designerapp.ui.sections.designer.imageEditor

import com.caltabex.uiblocks.components.ImageBlock

class ImageEditorMirrorHandler(
    private val editor: ImageEditor
) : (ImageBlock) -> Unit {
  
  override fun invoke(block: ImageBlock) {
    block.mirrorH = editor.settings.horizontalMirror
  }
  
}
