/*
 * Bridges a list of ItemController models to RecyclerView. Each holder is a full-width
 * LinearLayout that wraps one UIBlock. On bind, the wrapper's height is set to the item's
 * itemHeight in px, and the config lambda runs on the block with the position and model. The
 * update and dataSetChanged methods post their change notifications through CoroutinesHelper.ui.
 */
package com.caltabex.uiblocks.recycler

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.getPx
import com.caltabex.uiblocks.px
import com.caltabex.uiblocks.utils.CoroutinesHelper

open class UIBlockAdapter<C : ItemController>(
        private val context: Context,
        private val config: UIBlock.(Int, C) -> Unit
) : RecyclerView.Adapter<UIBlockHolder>() {

    /**
     * The JvmName on the setter avoids a clash with setItems below. Assigning items does not
     * notify the RecyclerView, so call dataSetChanged or update afterwards.
     */
    @set:JvmName("items") var items: List<C> = emptyList()

    // Java-style setters, as callers write them.
    fun setItems(v: List<C>) { items = v }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UIBlockHolder {
        val uiBlock = UIBlock(context)
        val wrapper = LinearLayout(context).apply {
            // −1 is MATCH_PARENT in both directions, and each bind replaces the height.
            layoutParams = ViewGroup.LayoutParams(-1, -1)
            addView(uiBlock.layout)
        }
        uiBlock.mounted = true
        return UIBlockHolder(wrapper, uiBlock)
    }

    override fun onBindViewHolder(holder: UIBlockHolder, position: Int) {
        // All three branches give full width and a height of itemHeight converted to px and
        // truncated. Only the first and last positions use LinearLayout params.
        if (position == 0) {
            holder.wrapper.layoutParams = LinearLayout.LayoutParams(-1, items[position].itemHeight.px.toInt())
        } else if (position == items.size - 1) {
            holder.wrapper.layoutParams = LinearLayout.LayoutParams(-1, items[position].itemHeight.px.toInt())
        } else {
            holder.wrapper.layoutParams = ViewGroup.LayoutParams(-1, items[position].itemHeight.px.toInt())
        }

        val uiblock = holder.uiblock
        uiblock.recyclingReset()
        // getOrNull skips config when the position is past the current list.
        uiblock.render { this@UIBlockAdapter.items.getOrNull(position)?.let { config(this, position, it) } }

        // renderMe is queued through CoroutinesHelper.ui rather than called inline.
        CoroutinesHelper.ui { uiblock.renderMe() }
    }

    /**
     * The defaults cover the whole list at call time, for example from 0 with count 10 for 10
     * items. The non-null Unit payload marks this as a partial change.
     */
    fun update(from: Int = 0, count: Int = items.size) {
        CoroutinesHelper.ui {
            notifyItemRangeChanged(from, count, Unit)
        }
    }

    fun dataSetChanged() {
        CoroutinesHelper.ui {
            notifyDataSetChanged()
        }
    }
}
