/*
 * Gives each of the editor's alignment buttons its icon and adds all three to the block in left,
 * center, right order.
 */
package com.caltabex.designerapp.ui.sections.designer.textEditor

import com.caltabex.designerapp.R
import com.caltabex.uiblocks.UIBlock

internal class  AlignGroupChildren(val editor: TextEditor) : (UIBlock) -> Unit {
    override fun invoke(block: UIBlock) {
        // The buttons are editor fields, so each render adds the same instances again.
        editor.left.image = R.drawable.align_left
        block.add(editor.left)
        editor.center.image =  R.drawable.align_center
        block.add(editor.center)
        editor.right.image = R.drawable.align_right
        block.add(editor.right)
    }
}
