/*
 * Sets horizontal padding on the main pages column from the safe-area margin, choosing which sides
 * get it by page count and device type.
 */
package com.caltabex.designerapp.ui.sections.designer.designer

import com.caltabex.designerapp.utils.isTablet
import com.caltabex.uiblocks.Global
import com.caltabex.uiblocks.getDp

internal class MainColumnPaddingAction(
    private val pageCount: Int,
) : Function1<PagesColumn, Unit> {
    override operator fun invoke(pagesColumn: PagesColumn) {
        // On tablets with more than four pages only the right side is padded
        if (this.pageCount > 4 && isTablet()) {
            pagesColumn.paddingRight = getDp(Global.SafeArea.horizontal);
        } else {
            // Otherwise both sides get the same margin; for example, five pages on a phone or four
            // pages on a tablet pad left and right, while five pages on a tablet pad only the
            // right.
            pagesColumn.paddingRight = getDp(Global.SafeArea.horizontal);
            pagesColumn.paddingLeft = getDp(Global.SafeArea.horizontal);
        }
    }
}
