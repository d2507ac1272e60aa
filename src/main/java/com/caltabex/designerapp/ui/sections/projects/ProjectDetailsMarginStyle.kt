/*
 * Adds 16 units of margin on both the left and right of a block.
 */
package com.caltabex.designerapp.ui.sections.projects

import com.caltabex.uiblocks.UIBlockStyle

internal val ProjectDetailsMarginStyle = { styles: UIBlockStyle -> styles.marginHorizontal = 16f }
