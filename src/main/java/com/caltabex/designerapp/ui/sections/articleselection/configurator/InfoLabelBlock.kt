/*
 * Formats an info label, positions it absolutely at the parent's top-left with a 2f top offset,
 * and sizes it with InfoLabelWidthStyle. That style needs the parent's measured width, so it runs
 * immediately only when the view is already laid out. Otherwise it waits for the next layout pass.
 * The shared validWidth and priceWidth references are filled by other blocks.
 */
package com.caltabex.designerapp.ui.sections.articleselection.configurator

import android.view.View
import androidx.core.view.ViewCompat
import com.facebook.yoga.YogaPositionType
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.components.TextBlock
import kotlin.jvm.internal.Ref

class InfoLabelBlock(
    val label: (textBlock: TextBlock) -> Unit,
    private val infoBlock: Ref.ObjectRef<UIBlock>,
    private val validWidth: Ref.FloatRef,
    private val priceWidth: Ref.FloatRef,
) : (TextBlock) -> Unit {
    override fun invoke(textBlock: TextBlock) {
        label(textBlock)
        // The cast throws if the block's layout is not an Android View.
        val layout = textBlock.layout as View

        val resizeOnLoad =
            InfoLabelWidthStyle(
                textBlock,
                infoBlock,
                validWidth,
                priceWidth,
            )
        // Width depends on the parent's measured size, so wait for a layout pass if needed
        if (ViewCompat.isLaidOut(layout) && !layout.isLayoutRequested) {
            textBlock.style(resizeOnLoad)
        } else {
            layout.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int,
                ) {
                    // The listener removes itself first, so the width style runs on one layout
                    // change only, not on every later relayout.
                    view.removeOnLayoutChangeListener(this)
                    textBlock.style(resizeOnLoad)
                }
            })
        }
        // Absolute positioning is applied at once, whether or not the width style was deferred.
        textBlock.style {
            positionType = YogaPositionType.ABSOLUTE
            top = 2f
            left = 0f
        }
    }
}
