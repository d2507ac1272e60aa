/*
 * Pairs the wrapper view handed to RecyclerView with the UIBlock rendered inside it.
 */
package com.caltabex.uiblocks.recycler

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.caltabex.uiblocks.UIBlock

class UIBlockHolder(val wrapper: ViewGroup, val uiblock: UIBlock) : RecyclerView.ViewHolder(wrapper)
