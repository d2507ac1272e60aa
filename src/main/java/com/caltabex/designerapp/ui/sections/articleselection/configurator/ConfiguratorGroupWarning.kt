/*
 * A group label that sets its inherited color to red in its own mount block, replacing the
 * GRAY_DARK default.
 */
package com.caltabex.designerapp.ui.sections.articleselection.configurator

import android.content.Context
import com.caltabex.uiblocks.UIConstants

class ConfiguratorGroupWarning(context: Context) : ConfiguratorGroupLabel(context) {
    init {
        mount {
            color = UIConstants.Colors.foreground.RED
        }
    }
}
