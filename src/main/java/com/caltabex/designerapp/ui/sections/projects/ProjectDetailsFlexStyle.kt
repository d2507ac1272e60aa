/*
 * Lets a block grow to fill space, capping its width at 672 only on tablets.
 */
package com.caltabex.designerapp.ui.sections.projects

import com.caltabex.designerapp.utils.isTablet
import com.caltabex.uiblocks.UIBlockStyle

internal val ProjectDetailsFlexStyle = { styles: UIBlockStyle ->
    styles.flex = 1f
    if (isTablet()) styles.maxWidth = 672f
}
