/*
 * Supplies a fixed-height list row that shows one text label. The recycler gets a
 * DesignLineLabelUI from rowComponent, then calls setup to write this row's label into that view's
 * model, which the render block reads.
 */
package com.caltabex.designerapp.ui.sections.designer.designline

import android.content.Context
import com.facebook.yoga.YogaAlign
import com.caltabex.uiblocks.Global
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIBlockProperty
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.getDp
import com.caltabex.uiblocks.components.TextBlock
import com.caltabex.uiblocks.recycler.RowController

/**
 * 라벨 표시 RowController
 */
class DesignLineLabelRow(
    private val context: Context,
    private val label: String
) : RowController() {

    /**
     * The reported height is a constant 32 whatever the label length.
     */
    override val itemHeight: Float = 32.0f

    /**
     * This is a getter, not a stored value, so each read creates a new DesignLineLabelUI.
     */
    override val rowComponent: UIBlock
        get() = DesignLineLabelUI(context)

    override fun setup(uiblock: UIBlock) {
        // The cast throws ClassCastException if the block was not built by rowComponent.
        uiblock as DesignLineLabelUI
        // copy assigns a whole new Model instead of changing the old one, so the UIBlockProperty
        // delegate receives an assignment.
        uiblock.model = uiblock.model.copy(label = label)
    }

    class DesignLineLabelUI(context: Context) : UIBlock(context) {

        data class Model(
            val label: String
        )

        /**
         * The label stays empty until setup assigns the row's label.
         */
        var model by UIBlockProperty(Model(""))

        init {
            render {
                style {
                    // The horizontal inset is the safe-area width converted by getDp, plus 16.
                    paddingHorizontal = getDp(Global.SafeArea.horizontal) + 16f
                    marginBottom = 8f
                }
                renderChildren {
                    TextBlock {
                        style {
                            alignItems = YogaAlign.FLEX_START
                            paddingTop = 8f
                            paddingLeft = 2f
                            paddingBottom = 4f
                        }
                        text = model.label
                        color = UIConstants.Colors.foreground.LABEL
                        size = 14f
                        lineHeight = 18f
                    }
                }
            }
        }
    }
}
