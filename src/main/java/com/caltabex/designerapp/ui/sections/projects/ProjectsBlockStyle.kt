package com.caltabex.designerapp.ui.sections.projects

import com.caltabex.uiblocks.UIBlockStyle

/**
 * Fills the content area and lays the list and, on tablets, the detail pane side by side.
 */
internal val ProjectsBlockStyle = { styles: UIBlockStyle ->
    styles.flex = 1f
    styles.setFlexDirectionRow()
}
