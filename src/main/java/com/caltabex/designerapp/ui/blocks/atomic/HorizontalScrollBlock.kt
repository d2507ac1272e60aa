/*
 * Lays out child blocks in a row inside a HorizontalScrollView, so content wider than this block
 * scrolls sideways. Every child call is forwarded to a private wrapper block hosted in the scroll
 * view. The scroll view joins this block's layout only after that layout's first pass, taking its
 * measured height.
 */
package com.caltabex.designerapp.ui.blocks.atomic

import android.content.Context
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import androidx.core.view.doOnLayout
import com.facebook.yoga.YogaEdge
import com.facebook.yoga.YogaFlexDirection
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.utils.CoroutinesHelper

class HorizontalScrollBlock(context: Context) : UIBlock(context) {
    val scrollView = HorizontalScrollView(context)

    private val contentWrapper = UIBlock(context)

    init {
        mount {
            style { flex = 1f }

            // The -1 values match the parent; the height is overwritten later with the laid-out
            // height.
            scrollView.layoutParams = ViewGroup.LayoutParams(-1, -1)

            contentWrapper.style {
                flexDirection = YogaFlexDirection.ROW
                heightPercent = 100f
            }
            contentWrapper.parent = this@HorizontalScrollBlock

            scrollView.addView(contentWrapper.layout)

            // The scroll view takes the mounted layout's height once it has been laid out
            layout.doOnLayout { view ->
                CoroutinesHelper.ui {
                    scrollView.layoutParams.height = view.height
                    layout.addView(scrollView)
                }
            }

            // Asks for a layout pass so the doOnLayout callback above gets a measured height.
            layout.requestLayout()
        }
    }

    fun setContentPadding(edge: YogaEdge, value: Float) {
        contentWrapper.style.setPadding(edge, value)
    }

    override fun updateLayout() {
        CoroutinesHelper.ui {
            // An auto width lets the wrapper widen to fit its row of children, which is what the
            // scroll view scrolls.
            contentWrapper.style { widthAuto() }
            contentWrapper.layout.requestLayout()
        }

        super.updateLayout()
    }

    override fun <T : UIBlock> addIndexed(childBlock: T) = contentWrapper.addIndexed(childBlock)

    override fun endIndexing() {
        contentWrapper.endIndexing()
        // The width is re-measured only after indexing ends, so it covers every committed child.
        updateLayout()
    }

    override fun add(childBlock: UIBlock?, index: Int?) {
        contentWrapper.add(childBlock, index)
    }

    override fun remove(child: UIBlock?) {
        contentWrapper.remove(child)
    }

    override fun removeAll() {
        contentWrapper.removeAll()
    }
}
