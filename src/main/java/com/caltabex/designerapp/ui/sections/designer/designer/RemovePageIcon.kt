/*
 * Configures the 24-unit dark gray delete vector. RemovePageIconStyle makes it fully transparent
 * whenever the row says removal isn't allowed.
 */
package com.caltabex.designerapp.ui.sections.designer.designer

import com.caltabex.designerapp.R
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.Vector

internal class RemovePageIcon(private val ui: PageRow.PageRowUI) : (Vector) -> Unit {
    override fun invoke(vector: Vector) {
        vector.style(RemovePageIconStyle(ui))
        vector.size = 24f
        vector.color = UIConstants.Colors.foreground.GRAY_DARK
        vector.shape = R.drawable.delete
    }
}
