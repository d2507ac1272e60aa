/*
 * A blank row whose height equals padding, used to insert space between rows.
 */
package com.caltabex.uiblocks.recycler

import android.content.Context
import com.caltabex.uiblocks.UIBlock

class PadRow(val context: Context, val padding: Float) : RowController() {
    override val itemHeight: Float = padding

    override fun setup(uiblock: UIBlock) { }

    /**
     * The getter builds a new empty UIBlock on every read.
     */
    override val rowComponent: UIBlock
        get() = UIBlock(context)
}
