/*
 * Applies a style that pins the given block absolutely to the top edge, stretched full width, with
 * zero height and no top padding.
 */
package com.caltabex.designerapp.ui.sections.articleselection.bulkorder

import com.facebook.yoga.YogaPositionType
import com.caltabex.uiblocks.UIBlock

internal object BulkOrdererOverlay : (UIBlock) -> Unit {
    override fun invoke(renderChildren: UIBlock) {
        renderChildren.style {
            positionType = YogaPositionType.ABSOLUTE
            top = 0F
            left = 0F
            right = 0F
            height = 0F
            paddingTop = 0F
        }
    }
}
