/*
 * Shows a single centered line of dark gray text on a white row 56 units tall inside a recycler.
 * Each read of rowComponent builds a new InfoTextRowUI, and setup copies the controller's label
 * into it. The block's render reads that label for its TextBlock, so the text shown is whatever
 * setup last assigned.
 */
package com.caltabex.imagepicker.rows

import android.content.Context
import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaJustify
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIBlockProperty
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.TextBlock
import com.caltabex.uiblocks.recycler.RowController
import com.caltabex.uiblocks.utils.CustomFonts

class InfoTextRow(
    val context: Context,
    val label: String
) : RowController() {

    override val itemHeight: Float = 56f

    /**
     * This is a getter, not a stored value, so each read constructs a new block.
     */
    override val rowComponent: UIBlock get() {
        return InfoTextRowUI(context)
    }

    /**
     * The cast holds because getRowComponent always returns an InfoTextRowUI.
     */
    override fun setup(uiblock: UIBlock) {
        (uiblock as InfoTextRowUI).label = label
    }


    private class InfoTextRowUI(context: Context) : UIBlock(context) {

        /**
         * Delegated to UIBlockProperty and starts empty until setup assigns the controller's
         * label.
         */
        var label : String by UIBlockProperty("")

        init {

            // The outer block fills its parent, so the inner white panel can stretch to the row's
            // height.
            style {
                flex = 1f
            }

            render {

                renderChildren {

                    UIBlock {

                        style {
                            flex = 1f
                            backgroundColor = UIConstants.Colors.background.WHITE
                            paddingAll = 8f
                            // Centering on both axes keeps a short label in the middle of the row.
                            justifyContent = YogaJustify.CENTER
                            alignContent = YogaAlign.CENTER
                            alignSelf = YogaAlign.CENTER
                            alignItems = YogaAlign.CENTER
                        }

                        TextBlock {
                            style {
                                color = UIConstants.Colors.foreground.GRAY_DARK
                            }
                            family = CustomFonts.sourceSansPro
                            text = label
                        }
                    }
                }

            }

        }

    }

}
