/*
 * Lays children out in a row, with 24 side padding and a 32 gap below.
 */
package com.caltabex.designerapp.ui.sections.projects

import com.caltabex.uiblocks.UIBlockStyle

internal val ProjectDetailsRowStyle = { styles: UIBlockStyle ->
    styles.paddingHorizontal = 24f
    styles.marginBottom = 32f
    styles.setFlexDirectionRow()
}
