/*
 * Draws a 48-unit-tall header row with a close icon at its leading edge; tapping the icon goes
 * back through MainActivity's navigation.
 */
package com.caltabex.designerapp.ui.sections.projects.components

import android.content.Context
import com.facebook.yoga.YogaAlign
import com.caltabex.designerapp.R
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.Vector

class ProjectSubsectionHeader(context: Context): UIBlock(context) {
    init {
        render {
            this.style {
                height = 48f
                // FLEX_START pins the icon to the start of the row.
                alignItems = YogaAlign.FLEX_START
            }
            this.renderChildren {
                Vector {
                    style {
                        // The tap area is 48 units wide and spans the full row height, while the
                        // icon itself is drawn at 32 and centred inside it.
                        width = 48f
                        heightPercent = 100f
                    }
                    shape = R.drawable.close
                    size = 32f
                    color = UIConstants.Colors.foreground.GRAY_DARK
                    center = true
                    // Only a TAP triggers back navigation; other touch types do nothing.
                    doOnTap { type ->
                        when (type) {
                            TouchType.TAP -> {
                                MainActivity.navigation.back()
                            }
                            else -> {}
                        }
                    }
                }
            }
        }
    }
}
