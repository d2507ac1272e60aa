/*
 * Configures the 24-unit dark gray add-page vector. AddPageIconStyle reads the row state to set
 * its alpha.
 */
package com.caltabex.designerapp.ui.sections.designer.designer

import com.caltabex.designerapp.R
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.Vector

internal class AddPageIcon(private val ui: PageRow.PageRowUI) : (Vector) -> Unit {
    override fun invoke(vector: Vector) {
        // The icon is hidden by alpha rather than left out, so the row keeps its spacing.
        vector.style(AddPageIconStyle(ui))
        vector.size = 24f
        vector.color = UIConstants.Colors.foreground.GRAY_DARK
        vector.shape = R.drawable.add_page
    }
}
