package com.caltabex.designerapp.ui.sections.checkout.shoppingcart

import com.facebook.yoga.YogaPositionType
import com.caltabex.designerapp.ui.blocks.toolmenu.ToolMenu

object ToolMenuLambda : (ToolMenu) -> Unit {
    override fun invoke(menu: ToolMenu) {
        menu.style {
            // Absolute positioning takes the menu out of the flex flow, pinning it 4 units from
            // the top-right corner.
            setPositionType(YogaPositionType.ABSOLUTE)
            setTop(4f)
            setRight(4f)
            // Raised above the title row it overlaps, so its icon takes the taps there.
            elevation = 1f
        }
    }
}
