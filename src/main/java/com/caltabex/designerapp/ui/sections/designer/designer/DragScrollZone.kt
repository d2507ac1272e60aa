/*
 * Drives auto-scrolling of a recycler while something is dragged over it. Three sub-zones share
 * the space equally, and each keeps its own hover flag from drag events. Every change calls
 * digest(), which reads the flags in an order set by direction and asks the recycler to scroll at
 * maxSpeed, half or a quarter of it, or to stop. A null recycler turns every scroll call into a
 * no-op.
 */
package com.caltabex.designerapp.ui.sections.designer.designer

import android.content.Context
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIBlockDragEvent
import com.caltabex.uiblocks.recycler.RecyclerBlock
import com.caltabex.uiblocks.recycler.RowController

class DragScrollZone(context: Context, var recycler: RecyclerBlock<RowController>?) :
    UIBlock(context) {

    enum class Direction {
        UP,
        DOWN
    }

    /**
     * With the default of 4, the three tiers scroll at 4, 2 and 1.
     */
    var maxSpeed = 4f
    /**
     * Read on each digest(), so a change takes effect only at the next drag event on a sub-zone.
     */
    var direction = Direction.UP

    /**
     * These flags record hover over the first, second and third sub-zone in mount order; which
     * speed each one yields depends on direction.
     */
    private var fullSpeedZoneHovered = false
    private var halfSpeedZoneHovered = false
    private var quarterSpeedZoneHovered = false

    init {
        mount {

            UIBlock {
                style {
                    setFlex(1f)
                }
                onDrag { event ->
                    when (event.action) {
                        UIBlockDragEvent.Action.ENTERED -> {
                            fullSpeedZoneHovered = true
                            digest()
                        }
                        // ENDED also clears the flag, so a drop inside a sub-zone stops scrolling;
                        // any other action is ignored.
                        UIBlockDragEvent.Action.EXITED, UIBlockDragEvent.Action.ENDED -> {
                            fullSpeedZoneHovered = false
                            digest()
                        }
                        else -> {}
                    }
                }
            }

            UIBlock {
                style {
                    setFlex(1f)
                }
                onDrag { event ->
                    when (event.action) {
                        UIBlockDragEvent.Action.ENTERED -> {
                            halfSpeedZoneHovered = true
                            digest()
                        }
                        UIBlockDragEvent.Action.EXITED, UIBlockDragEvent.Action.ENDED -> {
                            halfSpeedZoneHovered = false
                            digest()
                        }
                        else -> {}
                    }
                }
            }

            UIBlock {
                style {
                    setFlex(1f)
                }
                onDrag { event ->
                    when (event.action) {
                        UIBlockDragEvent.Action.ENTERED -> {
                            quarterSpeedZoneHovered = true
                            digest()
                        }
                        UIBlockDragEvent.Action.EXITED, UIBlockDragEvent.Action.ENDED -> {
                            quarterSpeedZoneHovered = false
                            digest()
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    // Scrolling up runs fastest in the first sub-zone, scrolling down fastest in the last one.
    internal fun digest() {
        // Flags are tested in order, so if a sub-zone's ENTERED arrives before the previous one's
        // EXITED, the zone listed first wins.
        if (direction == Direction.UP) {
            when {
                fullSpeedZoneHovered -> recycler?.autoScrollUp(maxSpeed)
                halfSpeedZoneHovered -> recycler?.autoScrollUp(maxSpeed / 2f)
                quarterSpeedZoneHovered -> recycler?.autoScrollUp(maxSpeed / 4f)
                else -> recycler?.autoScrollStop()
            }
        } else {
            // The order is reversed here: with maxSpeed 4, the third sub-zone scrolls down at 4
            // and the first at 1.
            when {
                quarterSpeedZoneHovered -> recycler?.autoScrollDown(maxSpeed)
                halfSpeedZoneHovered -> recycler?.autoScrollDown(maxSpeed / 2f)
                fullSpeedZoneHovered -> recycler?.autoScrollDown(maxSpeed / 4f)
                else -> recycler?.autoScrollStop()
            }
        }
    }
}
