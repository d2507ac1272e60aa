/*
 * Builds a 56-unit-high list row that shows a bold blue label on a white, padded panel. The
 * controller creates the row view, setup copies its label and logout callback into it, and tapping
 * the panel runs that callback.
 */
package com.caltabex.imagepicker.rows

import android.content.Context
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIBlockProperty
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.TextBlock
import com.caltabex.uiblocks.recycler.RowController
import com.caltabex.uiblocks.utils.CustomFonts

class LogoutRow(val context:Context, val label:String,val logOut:()->Unit): RowController(){
    override val itemHeight: Float = 56f

    /**
     * A getter rather than a stored value, so each access builds a new LogoutRowUI.
     */
    override val rowComponent: UIBlock get() {
        return LogoutRowUI(context)
    }

    /**
     * Expects the block produced by rowComponent; any other UIBlock type makes the cast throw
     * ClassCastException.
     */
    override fun setup(uiblock: UIBlock) {
        (uiblock as LogoutRowUI).apply {
            this.label = this@LogoutRow.label
            this.logOut = this@LogoutRow.logOut
        }

    }

    private class LogoutRowUI(context: Context):UIBlock(context){
        var label by UIBlockProperty("")
        /**
         * Defaults to a no-op, so a tap before setup does nothing.
         */
        var logOut:()->Unit = {}
        init {
            style {
                flex = 1f
            }
            render {
                renderChildren {
                    UIBlock {
                        style { flex = 1F
                            backgroundColor = UIConstants.Colors.background.WHITE
                            paddingAll = 8F
                        }
                        TextBlock {
                            style { color = UIConstants.Colors.foreground.BLUE }
                            family = CustomFonts.sourceSansProBold
                            text = this@LogoutRowUI.label

                        }

                        // The handler covers the whole padded panel, not just the text.
                        doOnTap {
                            logOut()
                        }
                    }

                }
            }
        }
    }
}
