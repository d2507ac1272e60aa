/*
 * Sets up a 48 by 48 white vector icon, drawing the close shape at size 24 and centred, that
 * navigates back when tapped.
 */
package com.caltabex.designerapp.ui.sections.articleselection.bulkorder

import com.caltabex.designerapp.R
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.Vector

internal object BulkOrdererCloseIcon : ((Vector) -> Unit) {
    override fun invoke(vector: Vector) {
        vector.style {
            width = 48f
            height = 48f
        }
        vector.shape = R.drawable.close
        vector.size = 24f
        vector.color = UIConstants.Colors.foreground.FORCE_WHITE
        vector.center = true
        // Only the TAP touch type goes back; every other touch state is ignored.
        vector.doOnTap { state ->
            if (state == UIBlock.TouchType.TAP) MainActivity.navigation.back()
        }
    }
}
