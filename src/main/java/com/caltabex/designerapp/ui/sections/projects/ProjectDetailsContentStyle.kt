/*
 * Styles a block with a white background and flex 1 so it fills the remaining space.
 */
package com.caltabex.designerapp.ui.sections.projects

import com.caltabex.uiblocks.UIBlockStyle
import com.caltabex.uiblocks.UIConstants

internal val ProjectDetailsContentStyle = {  styles: UIBlockStyle ->
    styles.backgroundColor = UIConstants.Colors.background.WHITE
    styles.flex = 1f
}
