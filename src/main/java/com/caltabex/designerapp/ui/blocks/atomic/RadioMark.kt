/*
 * Draws a radio-button mark as up to three round vectors stacked absolutely in one 20 by 20 box. A
 * 16 disc gives the ring color, a white 14.25 disc covers its middle, and a 7 black dot appears
 * only when selected.
 */
package com.caltabex.designerapp.ui.blocks.atomic

import android.content.Context
import com.facebook.yoga.YogaPositionType
import com.caltabex.designerapp.R
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIBlockProperty
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.Vector

class RadioMark(context: Context) : UIBlock(context) {
    /**
     * Read during render: true gives a blue ring plus the dot, false a dark gray ring and no dot.
     */
    var selected by UIBlockProperty(false)

    init {
        render {
            renderChildren {
                UIBlock {
                    style { minWidth = 20F; minHeight = 20F; minWidth = 20F; minHeight = 20F }
                    renderChildren {
                        Vector {
                            style { positionType = YogaPositionType.ABSOLUTE; positionAll = 0F; }
                            shape = R.drawable.round; center = true; size = 16F
                            color = if (selected) UIConstants.Colors.foreground.BLUE else UIConstants.Colors.foreground.FORCE_GRAY_DARK
                        }
                        // Drawn after the 16 disc, so only a rim of about 0.875 per side shows as
                        // the ring.
                        Vector {
                            style { positionType = YogaPositionType.ABSOLUTE; positionAll = 0F; }
                            shape = R.drawable.round; center = true; size = 14.25F
                            color = UIConstants.Colors.background.FORCE_WHITE
                        }
                        if (selected) Vector {
                            style { positionType = YogaPositionType.ABSOLUTE; positionAll = 0F; }
                            shape = R.drawable.round; center = true; size = 7F
                            color = UIConstants.Colors.background.FORCE_BLACK
                        }
                    }
                }
            }
        }
    }
}
