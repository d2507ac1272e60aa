package com.caltabex.designerapp.ui.blocks

import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaPositionType
import com.caltabex.uiblocks.Global
import com.caltabex.uiblocks.UIBlockStyle
import com.caltabex.uiblocks.UIConstants.Colors
import com.caltabex.uiblocks.getDp

/**
 * The styles of the SectionModal sheet (the same values SectionModal sets inline): the sheet sits
 * at the bottom, its header holds a 48-high body with the close icon.
 */
object ModalStyle : (UIBlockStyle) -> Unit {
    override fun invoke(style: UIBlockStyle) {
        style.backgroundColor = Colors.background.WHITE
        style.positionType = YogaPositionType.ABSOLUTE
        style.bottom = 0f
    }
}

object HeaderStyle : (UIBlockStyle) -> Unit {
    override fun invoke(style: UIBlockStyle) {
        style.minHeight = 40f
        style.backgroundColor = Colors.foreground.WHITE
        style.alignItems = YogaAlign.CENTER
    }
}

object ModalBodyStyle : (UIBlockStyle) -> Unit {
    override fun invoke(style: UIBlockStyle) {
        style.height = 48f
        style.backgroundColor = Colors.background.WHITE
        style.widthPercent = 100f
        style.alignItems = YogaAlign.FLEX_START
    }
}

object CloseIconStyle : (UIBlockStyle) -> Unit {
    override fun invoke(style: UIBlockStyle) {
        style.height = 48f
        style.width = 48f
        style.marginLeft = Global.SafeArea.horizontal.getDp()
    }
}
