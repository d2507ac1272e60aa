/*
 * A block that, when rendered, positions itself absolutely at offset 0 on every edge, so it fills
 * its parent as an overlay layer.
 */
package com.caltabex.designerapp.ui.sections.designer.designer

import android.content.Context
import com.facebook.yoga.YogaPositionType
import com.caltabex.uiblocks.UIBlock

class LayerBlock(context: Context) : UIBlock(context) {

    init {
        render {
            style {
                setPositionType(YogaPositionType.ABSOLUTE)
                setPositionAll(0f)
            }
        }
    }
}
