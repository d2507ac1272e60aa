/*
 * Provides RecyclerView pages, each a SnapBlock whose children are built by config from the page's
 * position and item. It remembers the holder bound at each position, so that changing snapPosition
 * can call the old page's snapOut and the new page's snapIn hooks. update posts a range change
 * with a payload on the UI thread.
 */
package com.caltabex.designerapp.ui.sections.articleselection.tutorials

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.utils.CoroutinesHelper

open class CarouselAdapter<C>(
    private val context: Context,
    internal val config: SnapBlock.(position: Int, C) -> Unit
) : RecyclerView.Adapter<CarouselAdapter.Holder>() {
    /**
     * Each bind overwrites the entry for its position, and entries are never removed.
     */
    private val holders = mutableMapOf<Int, Holder>()
    var snapPosition = 0
        set(value) {
            // For example, changing from 0 to 2 calls snapOut on page 0, calls snapIn on page 2,
            // stores 2, and then re-renders page 2 on the UI thread. Setting the same value does
            // nothing.
            if (value != field) {
                holders[field]?.snapBlock?.snapOut?.invoke()

                holders[value]?.snapBlock?.snapIn?.invoke()

                field = value
                holders[value]?.snapBlock?.also {
                    CoroutinesHelper.ui {
                        it.renderMe()
                    }
                }
            }
        }
    var items: List<C> = listOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(SnapBlock(context).apply { mounted = true })
    }

    /**
     * By default every item is covered. The non-null payload marks the change as partial, so
     * RecyclerView's default animator can rebind the existing holder instead of swapping in
     * another one.
     */
    fun update(from: Int = 0, count: Int = items.size) {
        CoroutinesHelper.ui {
            notifyItemRangeChanged(from, count, Unit)
        }
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holders[position] = holder
        holder.snapBlock.apply {
            recyclingReset()
            render {
                renderChildren {
                    config(position, items[position])
                    // snapIn runs after config, so it uses the hook that config assigned during
                    // this render.
                    if (position == snapPosition) {
                        snapIn?.invoke()
                    }
                }
            }
            // The render is posted to the UI thread, so binding does not draw the page directly.
            CoroutinesHelper.ui {
                renderMe()
            }
        }
    }

    class SnapBlock(context: Context) : UIBlock(context) {
        var snapIn: (() -> Unit)? = null
        var snapOut: (() -> Unit)? = null
    }

    class Holder(
        val snapBlock: SnapBlock
    ) : RecyclerView.ViewHolder(snapBlock.layout)
}
