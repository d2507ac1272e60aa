/*
 * Tap handler for the change-design-line cell. The last accepted tap time lives in a LongRef that
 * the caller supplies, so every handler given the same holder shares one timing window. An
 * accepted tap runs nextStepDesignLine through CoroutinesHelper.io.
 */
package com.caltabex.designerapp.ui.sections.designer.layoutSelector

import android.content.Context
import com.caltabex.designerapp.controllers.nextStepDesignLine
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.GetLayoutsResponse
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.utils.CoroutinesHelper
import kotlin.jvm.internal.Ref

/**
 * Opens the design line selection for the selector's page (view.ChangeDesignLine). A tap within a
 * second of the last one is ignored.
 */
internal class LayoutSelectorCellTapHandler(
    private val oldSelectedLayoutAt: Ref.LongRef,
    private val view: GetLayoutsResponse,
    private val selector: LayoutSelector,
    private val context: Context
) : (UIBlock.TouchType) -> Unit {
    override fun invoke(tap: UIBlock.TouchType) {
        val now = System.currentTimeMillis()
        // Other touch types and a disabled link return before the timestamp is written, so they do
        // not restart the window. With the last accepted tap at 10 000 ms, a tap at 10 800 is
        // dropped and a tap at 11 000 passes.
        if (tap != UIBlock.TouchType.TAP || view.ChangeDesignLine?.Disabled == true || now - oldSelectedLayoutAt.element < 1000) return
        oldSelectedLayoutAt.element = now
        // busy is read on the calling thread before the coroutine starts, then handed to
        // nextStepDesignLine.
        val busy = MainActivity.navigation.busy
        CoroutinesHelper.io {
            nextStepDesignLine(view.ChangeDesignLine?.ActionType, selector.model.projectData, busy, context)
        }
    }
}
