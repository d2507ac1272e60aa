package com.caltabex.designerapp.ui.sections.articleselection.bulkorder

import com.facebook.yoga.YogaPositionType
import com.caltabex.uiblocks.Global
import com.caltabex.uiblocks.UIBlockStyle
import com.caltabex.uiblocks.getDp

/**
 * Style lambda that sizes the footer to 68 plus the device's bottom
 * safe-area inset and pads its content above that inset.
 */
internal object FooterStyle : (UIBlockStyle) -> Unit {

    override fun invoke(style: UIBlockStyle) {
        // Example: a 34 dp bottom inset gives height 102 and padding 34, leaving 68 for content.
        style.height = Global.SafeArea.bottom
            .getDp()
            .plus(68f)
        style.paddingBottom = Global.SafeArea.bottom.getDp()
        // Restores flow positioning that HiddenFooterStyle switches to absolute.
        style.positionType = YogaPositionType.RELATIVE
    }
}
