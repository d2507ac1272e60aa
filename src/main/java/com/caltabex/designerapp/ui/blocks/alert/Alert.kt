/*
 * Builds an alert card as a UIBlock. Inside mount it pads itself by 8 on each side and fills its
 * parent's width, then adds the optional item and the optional image in that order. Every
 * AlertButton is gathered into a separate centered row block.
 */
package com.caltabex.designerapp.ui.blocks.alert

import android.content.Context
import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaFlexDirection
import com.facebook.yoga.YogaJustify
import com.caltabex.uiblocks.UIBlock

class Alert(
    context: Context,
    var item: AlertItem?,
    var imageItem: AlertImage?,
    var buttons: List<AlertButton> = listOf()
) : UIBlock(context) {
    init {
        mount {
            setAutosize(true)
            val buttonBlock = UIBlock(context)
            style {
                setPaddingHorizontal(8F)
                setPaddingVertical(8F)
                setWidthPercent(100F)
            }
            buttonBlock.style {
                setMarginTop(16F)
                setMinHeight(36F)
                setAlignContent(YogaAlign.CENTER)
                setJustifyContent(YogaJustify.SPACE_AROUND)
                setFlexDirection(YogaFlexDirection.ROW)
            }
            if (item != null) add(item!!)
            if (imageItem != null) add(imageItem!!)
            for (button in buttons) {
                buttonBlock.add(button)
            }
            // An empty buttons list adds no row, so no 16-point top margin or 36-point minimum
            // height is left under the content.
            if (buttons.isNotEmpty()) {
                add(buttonBlock)
            }
        }
    }
}
