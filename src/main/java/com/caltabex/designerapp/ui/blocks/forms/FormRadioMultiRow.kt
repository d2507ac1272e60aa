/*
 * Lays out one radio option as a row, with a RadioMark on the left and a wrapping label filling
 * the rest. mount adds both children and their fixed styles. render copies selected into the mark
 * and sets the label's text and font each time it runs.
 */
package com.caltabex.designerapp.ui.blocks.forms

import android.content.Context
import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaFlexDirection
import com.facebook.yoga.YogaJustify
import com.caltabex.designerapp.ui.blocks.atomic.RadioMark
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIBlockProperty
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.TextBlock
import com.caltabex.uiblocks.utils.CustomFonts

class FormRadioMultiRow(context: Context, val text: String) : UIBlock(context) {
    var selected by UIBlockProperty(false)

    /**
     * The mark and label are created once with the row and reused, so render only updates their
     * state.
     */
    private var radio = RadioMark(context)
    private var label = TextBlock(context)

    init {
        mount {
            style {
                flexDirection = YogaFlexDirection.ROW
                justifyContent = YogaJustify.FLEX_START
                alignItems = YogaAlign.FLEX_START
                paddingTop = 8f

                widthPercent = 100f
                minHeight= 36f
            }

            this@FormRadioMultiRow.add(radio.apply {
                style {
                    marginTop = 1f
                    marginLeft = 1.5f
                    marginRight = 8f
                }
            })

            this@FormRadioMultiRow.add(label.apply {
                style {
                    alignItems = YogaAlign.FLEX_START
                    // flex 1 gives the label the width left after the mark's margins, so long text
                    // wraps inside the row.
                    flex = 1f

                    widthPercent = 100f
                }
                color = UIConstants.Colors.foreground.BLACK
                size = 16f
                lineHeight = 20f
                // This high line limit lets long option text wrap without being cut off.
                maxLines = 1000
            })
        }
        render {
            radio.selected = selected

            label.creole = text
            label.family = CustomFonts.sourceSansPro
            // Layout is requested after the text and font change so the row can be measured again
            // for the new label.
            label.layout.requestLayout()
        }
    }
}
