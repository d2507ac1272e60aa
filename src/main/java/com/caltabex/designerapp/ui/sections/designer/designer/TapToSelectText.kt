/*
 * Turns a tap on a text object into a selection request to the layout view. It drops other touch
 * types and any tap that comes too soon after the last accepted one.
 */
package com.caltabex.designerapp.ui.sections.designer.designer

import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.PageLayoutObject
import com.caltabex.uiblocks.UIBlock
import kotlin.jvm.internal.Ref

internal class TapToSelectText(private val lastTap: Ref.LongRef, private val layoutView: SaalLayoutView, private val obj: PageLayoutObject) : (UIBlock.TouchType) -> Unit {
    override fun invoke(touchType: UIBlock.TouchType) {
        if(touchType != UIBlock.TouchType.TAP) return

        // Ignore taps that come within a second of the last handled one
        val currentTime = System.currentTimeMillis()
        // Example: if the last accepted tap was at 5000 ms, a tap at 5800 ms is dropped and one at
        // 6001 ms passes; only accepted taps update the timestamp.
        if(currentTime - lastTap.element <= 1000) return
        lastTap.element = currentTime

        // A null Uid is sent as an empty string, and nothing is called when onSelectText is unset.
        layoutView.onSelectText?.invoke(obj.Uid.orEmpty(), "dummy initial text")
    }
}
