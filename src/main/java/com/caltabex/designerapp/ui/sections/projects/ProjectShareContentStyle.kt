/*
 * Styles the share panel's white content box, which flexes to fill its parent. On phones it pads
 * itself by the safe-area top and horizontal insets. On tablets it is capped at 672 wide, while
 * ProjectShare's container adds the insets.
 */
package com.caltabex.designerapp.ui.sections.projects

import com.caltabex.designerapp.utils.isTablet
import com.caltabex.uiblocks.Global
import com.caltabex.uiblocks.UIBlockStyle
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.dp

class ProjectShareContentStyle() : ((UIBlockStyle) -> Unit) {

    override fun invoke(style: UIBlockStyle) {
        style.backgroundColor = UIConstants.Colors.background.WHITE
        style.flex = 1F
        if (!isTablet()) {
            style.paddingTop = Global.SafeArea.top.dp
            style.paddingHorizontal = Global.SafeArea.horizontal.dp
        } else {
            style.maxWidth = 672F
        }
    }

}
