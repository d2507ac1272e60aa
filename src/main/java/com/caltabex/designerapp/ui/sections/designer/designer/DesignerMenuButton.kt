/*
 * Builds a 72 by 48 menu button from two Vector layers placed in the same strip: a filled circle
 * in the button's color and a white icon drawn from its shape. The shape, color and enabled
 * properties are read inside the render block, and enabled only changes the opacity.
 */
package com.caltabex.designerapp.ui.sections.designer.designer

import android.content.Context
import com.facebook.yoga.YogaPositionType
import com.caltabex.designerapp.R
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIBlockProperty
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.Vector

class DesignerMenuButton(context: Context) : UIBlock(context) {
    var shape by UIBlockProperty<Int?>(null)
    var color by UIBlockProperty(UIConstants.Colors.background.GRAY_DARK)
    var text by UIBlockProperty("")
    var enabled by UIBlockProperty(true)

    init {
        render {
            style {
                width = 72f
                height = 48f
                // A disabled button renders at half opacity.
                alpha = if (enabled) 1f else 0.5f
            }
            renderChildren {
                Vector {
                    style {
                        // Top, left and right at zero stretch the layer across the full 72 width
                        // and 48 height, so both layers share one box.
                        positionType = YogaPositionType.ABSOLUTE
                        top = 0f
                        left = 0f
                        right = 0f
                        height = 48f
                    }
                    shape = R.drawable.circle
                    color = this@DesignerMenuButton.color
                    // At 62 the circle is larger than the 48-high box it is centered in.
                    size = 62f
                    center = true
                }
                Vector {
                    style {
                        positionType = YogaPositionType.ABSOLUTE
                        top = 0f
                        left = 0f
                        right = 0f
                        height = 48f
                    }
                    // The shape starts as null; this layer gets whatever value the button
                    // currently holds.
                    shape = this@DesignerMenuButton.shape
                    color = UIConstants.Colors.foreground.FORCE_WHITE
                    size = 24f
                    center = true
                }
            }
        }
    }
}
