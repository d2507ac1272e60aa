/*
 * Handles drag events over one layout block. While an image drag from the same page hovers over
 * the block, it shows a translucent overlay. On drop, it searches this page layout's tree for the
 * dragged item's uid and, if found, asks the view to move that image onto this block's object.
 * Ended or exited events remove the overlay and clear the view's dropped flag. The overlay belongs
 * to each instance, while the dropped flag is shared through the view.
 */
package com.caltabex.designerapp.ui.sections.designer.designer

import android.content.Context
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.GetPageResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.PageLayout
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.PageLayoutObject
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIBlockDragEvent
import timber.log.Timber

internal class DragLambda(
    private val block: UIBlock,
    private val view: SaalLayoutView,
    private val page: GetPageResponse,
    private val context: Context,
    private val pageLayout: PageLayout,
    private val obj: PageLayoutObject
) : (UIBlockDragEvent) -> Unit {

    /**
     * The overlay currently attached to block, or null; it is replaced on each ENTERED and removed
     * when the drag ends or exits.
     */
    private var overlay: UIBlock? = null

    override fun invoke(it: UIBlockDragEvent) {
        // Hover and drop handling below happen only for a LayoutItemLocator payload whose page
        // index equals this page's, with the label "image".
        val layoutLocator = it.payload as? LayoutItemLocator
        // EXITED is treated like ENDED, so leaving the block clears the highlight just as
        // finishing the drag does.
        val ended = it.action == UIBlockDragEvent.Action.ENDED || it.action == UIBlockDragEvent.Action.EXITED
        if (ended) {
            if (overlay != null) {
                block.remove(overlay)
                overlay = null
                view.overlays.remove(overlay)
            }
            // Resetting the shared flag lets the next drag's DROP be processed again.
            view.dropped = false
        } else if (layoutLocator?.pageIndex == page.PageIndex && it.label == "image") {
            when (it.action) {
                UIBlockDragEvent.Action.ENTERED -> {
                    // Removes any earlier overlay so that repeated ENTERED events do not stack
                    // highlights on the block.
                    if (overlay != null) {
                        block.remove(overlay)
                        overlay = null
                    }
                    val overlayBlock = UIBlock(context)
                    overlayBlock.style(StyleLocatorLambda(obj, layoutLocator))
                    overlay = overlayBlock
                    block.add(overlayBlock)
                }
                UIBlockDragEvent.Action.DROP -> {
                    // Because view.dropped lives on the view, only the first DROP handled between
                    // resets can trigger a move.
                    if (!view.dropped) {
                        val swapLocator = it.payload as LayoutItemLocator
                        var found: PageLayoutObject? = null
                        val content = pageLayout.Content
                        if (content != null) {
                            // Each top-level content object is searched together with its
                            // descendants, and the loop stops at the first subtree that holds the
                            // dragged id.
                            for (pageLayoutObject in content) {
                                if (checkPageLayoutObject(pageLayoutObject, swapLocator.id)) {
                                    found = pageLayoutObject
                                    break
                                }
                            }
                        }
                        if (found != null) {
                            Timber.d("SWAP IMAGES >> found from " + swapLocator.id)
                            // The move is reported only when the dragged uid exists somewhere in
                            // this page layout; the target is this block's object uid.
                            view.onMoveImage?.invoke(swapLocator, obj.Uid.orEmpty())
                        } else {
                            Timber.d("SWAP IMAGES >> NOT found from " + swapLocator.id)
                        }
                    }
                    // This is set even when nothing was found, so later DROP events are ignored
                    // until an ENDED or EXITED event clears it.
                    view.dropped = true
                }
                else -> {
                }
            }
        }
    }

    // Whether the object or any of its descendants has the given uid
    private fun checkPageLayoutObject(pageLayoutObject: PageLayoutObject?, id: String?): Boolean {
        if (pageLayoutObject?.Uid == id) {
            return true
        }
        // The search goes depth-first: if the id sits on a grandchild, the recursive call for its
        // parent child returns true, match becomes that child and the loop stops.
        var match: PageLayoutObject? = null
        if (pageLayoutObject != null) {
            val children = pageLayoutObject.Children
            if (children != null) {
                for (child in children) {
                    if (checkPageLayoutObject(child, id)) {
                        match = child
                        break
                    }
                }
            }
        }
        return match != null
    }
}
