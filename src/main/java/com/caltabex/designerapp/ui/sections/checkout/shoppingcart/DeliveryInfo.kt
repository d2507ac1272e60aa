/*
 * Shows a delivery detail as a full-width column with an optional 16-size title above an optional
 * 14-size body of up to three lines. Both labels start as null, so nothing appears until they are
 * set, normally in the config lambda of the builder below.
 */
package com.caltabex.designerapp.ui.sections.checkout.shoppingcart

import android.content.Context
import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaFlexDirection
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIBlockProperty
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.TextBlock
import com.caltabex.uiblocks.utils.CustomFonts

class DeliveryInfo(context: Context) : UIBlock(context) {

    var labelTitle: String? by UIBlockProperty<String?>(null)
    var labelText: String? by UIBlockProperty<String?>(null)



    init {

        // The mount style is applied once: the column order puts the title above the body, and the
        // bottom margin of 8 spaces consecutive blocks apart.
        mount {
            style {
                widthPercent = 100f
                flexDirection = YogaFlexDirection.COLUMN
                alignContent = YogaAlign.FLEX_START
                marginBottom = 8f
            }

        }

        render {
            // Children are built from the current label values, so a label set back to null drops
            // its line.
            renderChildren {
                // Each label is only shown when it has been set
                labelTitle?.let {
                    TextBlock {

                        text = it
                        color = UIConstants.Colors.foreground.DELIVERY_DETAIL
                        family = CustomFonts.sourceSansProRegular
                        size = 16f

                        style {
                            flex = 1f
                            alignItems = YogaAlign.FLEX_START
                            widthPercent = 100f
                        }

                    }
                }

                labelText?.let {
                    TextBlock {

                        text = it
                        color = UIConstants.Colors.foreground.BLACK
                        family = CustomFonts.sourceSansProRegular
                        size = 14f
                        // Longer body text is cut off after three lines instead of making the
                        // block taller.
                        maxLines = 3

                        style {
                            flex = 1f
                            alignItems = YogaAlign.FLEX_START
                            widthPercent = 100f
                        }

                    }
                }
            }
        }


    }



}

/**
 * Creates the block with the receiver's context, registers it through addIndexed, then applies
 * config, so the labels are set before the block is returned.
 */
inline fun UIBlock.DeliveryInfo(config: DeliveryInfo.() -> Unit): DeliveryInfo {
    val info = addIndexed(DeliveryInfo(context))
    info.config()
    return info
}
