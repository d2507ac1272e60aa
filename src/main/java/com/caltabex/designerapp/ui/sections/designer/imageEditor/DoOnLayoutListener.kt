/*
 * One-shot layout listener. On a layout change it detaches itself, copies the view size converted
 * with getDp into the canvas, and asks the editor to dispatch an update.
 */
package com.caltabex.designerapp.ui.sections.designer.imageEditor

import android.view.View
import com.caltabex.uiblocks.getDp

class DoOnLayoutListener(
    private val canvas: ImageEditorCanvas,
    private val editor: ImageEditor
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Removing the listener first means later layout passes, including any that follow
        // dispatchUpdate, never run this again.
        v.removeOnLayoutChangeListener(this)
        canvas.width = getDp(v.width)
        canvas.height = getDp(v.height)
        editor.dispatchUpdate()
    }
}
