/*
 * Renders a full-width 48-unit row, with a label at one end and a SwitchBlock at the other, spaced
 * by SPACE_BETWEEN, all driven by one Model. The switch's starting state comes from Model.value. A
 * tap asks the switch to move to the opposite state and reports the toggled value through
 * onUpdate. The block never writes to model itself, so value stays as given until a new Model is
 * assigned.
 */
package com.caltabex.designerapp.ui.sections.projects.components

import android.content.Context
import com.facebook.yoga.YogaJustify
import com.caltabex.designerapp.ui.blocks.SwitchBlock
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIBlockProperty
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.TextBlock

class ProjectShareSwitchBlock(context: Context) : UIBlock(context) {
    var model by UIBlockProperty(Model())

    init {
        render {
            style {
                height = 48.0f
                widthPercent = 100.0f
                setFlexDirectionRow()
                justifyContent = YogaJustify.SPACE_BETWEEN
                paddingHorizontal = 16.0f
            }
            renderChildren {
                TextBlock {
                    color = UIConstants.Colors.foreground.BLACK
                    creole = model.label ?: ""
                }
                val switchBlock = SwitchBlock {
                    state = if (model.value) SwitchBlock.State.ON else SwitchBlock.State.OFF
                }
                // Only TAP touches act. For example, with value false the switch is told ON, and
                // onUpdate receives true inside the switch's callback.
                doOnTap {
                    if (it == UIBlock.TouchType.TAP) {
                        switchBlock.switch(if (model.value) SwitchBlock.State.OFF else SwitchBlock.State.ON) {
                            model.onUpdate?.invoke(!model.value)
                        }
                    }
                }
            }
        }
    }

    /**
     * With a null onUpdate, taps still flip the switch but report nothing. A null label shows
     * empty text.
     */
    data class Model(
            val label: String? = null,
            val value: Boolean = false,
            val onUpdate: ((Boolean) -> Unit)? = null
    )
}
