/*
 * Renders the more panel's footer, which only applies its style.
 */
package com.caltabex.designerapp.ui.blocks

import com.caltabex.uiblocks.UIBlock

fun MainMenuNavBarMoreFooter(): (UIBlock) -> Unit = {
    it.style(MainMenuNavBarMoreFooterStyle)
}
