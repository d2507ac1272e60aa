package com.caltabex.designerapp.ui.sections.articleselection.bulkorder

import android.view.View
import androidx.core.view.ViewCompat
import com.facebook.yoga.YogaPositionType
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIBlockStyle

/**
 * Style lambda that positions the tabs content absolutely over the
 * right half of its parent. If the layout has already been measured,
 * sets the minimum height immediately; otherwise, waits for the first
 * layout pass.
 */
internal class TabsContentStyle(private val uiBlock: UIBlock) : (UIBlockStyle) -> Unit {

    override fun invoke(style: UIBlockStyle) {
        style.positionType = YogaPositionType.ABSOLUTE
        style.positionVertical = 0f
        // Left at 50% and right at 0 span the right half; positionVertical 0 pins top and bottom.
        style.leftPercent = 50f
        style.right = 0f

        // Throws ClassCastException if the block's layout is not a View.
        val view = uiBlock.layout as View

        // Only a laid-out view with no pending layout has a current height; otherwise defer to the
        // listener.
        if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested) {
            uiBlock.style(TabsContentMinHeightStyle(view))

            // Returning here keeps a listener from also being added.
            return
        }

        view.addOnLayoutChangeListener(TabsContentLayoutListener(uiBlock))
    }
}
