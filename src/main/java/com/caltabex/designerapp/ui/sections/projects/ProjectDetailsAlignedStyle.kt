/*
 * Styles a block to align children at the cross-axis start and grow into free space.
 */
package com.caltabex.designerapp.ui.sections.projects

import com.facebook.yoga.YogaAlign
import com.caltabex.uiblocks.UIBlockStyle

internal val ProjectDetailsAlignedStyle = { styles: UIBlockStyle ->
    styles.alignItems = YogaAlign.FLEX_START
    styles.flex = 1f
}
