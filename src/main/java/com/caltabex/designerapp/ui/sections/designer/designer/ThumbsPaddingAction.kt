/*
 * Pads the thumbnail column on its left side by the safe-area margin and leaves right padding
 * unchanged.
 */
package com.caltabex.designerapp.ui.sections.designer.designer

import com.caltabex.uiblocks.Global
import com.caltabex.uiblocks.getDp

internal object ThumbsPaddingAction : Function1<PagesColumn, Unit> {
    override operator fun invoke(pagesColumn: PagesColumn) {
        pagesColumn.paddingLeft = getDp(Global.SafeArea.horizontal);
    }
}
