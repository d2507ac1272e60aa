package com.caltabex.designerapp.ui.sections.articleselection.bulkorder

import android.content.Context
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIBlockProperty
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.recycler.RowController

/**
 * Row controller for a fixed-height white strip whose side inset is set through horizontalPadding.
 */
class GroupBottomPaddingRow(
        val context: Context
) : RowController() {

    /**
     * Extra side inset that setup copies onto the view, which adds it to a base inset of 8.
     */
    var horizontalPadding = 0f
    override val itemHeight: Float = 12f

    /**
     * The getter builds a new view on every access, so no instance is shared between reads.
     */
    override val rowComponent: GroupBottomPaddingRowUI get() = GroupBottomPaddingRowUI(context)

    /**
     * The block must be a GroupBottomPaddingRowUI, or the cast throws ClassCastException.
     */
    override fun setup(uiblock: UIBlock) {
        (uiblock as GroupBottomPaddingRowUI).horizontalPadding = horizontalPadding
    }


    class GroupBottomPaddingRowUI(context: Context) : UIBlock(context) {
        var horizontalPadding: Float by UIBlockProperty(0f)


        init {
            this.render {
                style {
                    // For example, horizontalPadding 4 gives an inset of 12 on each side.
                    paddingHorizontal = 8f + horizontalPadding
                    flex = 1f
                }

                renderChildren {
                    // This child fills the padded space, so the white area spans the row width
                    // minus both insets.
                    UIBlock {
                        style {
                            backgroundColor = UIConstants.Colors.background.WHITE
                            flex = 1f
                        }
                    }

                }
            }

        }

    }
}
