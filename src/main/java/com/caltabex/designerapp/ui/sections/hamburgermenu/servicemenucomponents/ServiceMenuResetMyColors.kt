/*
 * Builds a 48-high green service-menu row with white text reading "Reset 'My Colors'"; tapping it
 * removes the PersistenceKey.MyColorsSet entry from storage opened through persistent(context).
 */
package com.caltabex.designerapp.ui.sections.hamburgermenu.servicemenucomponents

import com.caltabex.persistence.PersistenceKey
import com.caltabex.persistence.persistent
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.TextBlock

fun UIBlock.serviceMenuResetMyColors() = UIBlock {

    style {
        height = 48f
        minWidth = 300f
        backgroundColor = UIConstants.Colors.background.GREEN
        marginTop = 8f
    }

    TextBlock {

        style {
            flex = 1f
        }

        color = UIConstants.Colors.foreground.FORCE_WHITE
        creole = "Reset 'My Colors'"
    }

    doOnTap {
        // Only the TAP touch type clears the stored colors, so other touch types reported to
        // doOnTap do nothing.
        if (it == UIBlock.TouchType.TAP) {
            persistent(context) {
                remove(PersistenceKey.MyColorsSet())
            }
        }
    }
}
