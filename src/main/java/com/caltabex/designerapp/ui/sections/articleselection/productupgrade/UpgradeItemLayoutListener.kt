package com.caltabex.designerapp.ui.sections.articleselection.productupgrade

import android.view.View

import com.caltabex.uiblocks.getDp

internal class UpgradeItemLayoutListener(private val item: UpgradeItem) : View.OnLayoutChangeListener {
    override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        // Removed first, so the image check runs once, on the first layout pass after
        // registration.
        view.removeOnLayoutChangeListener(this)

        // Stop the image block from flexing when its area is too small
        if ((item.imageBlock?.layout?.height ?: 10000).getDp() < 120f) {
            item.imageBlock?.style(FlexNoneStyle)
        }
    }
}
