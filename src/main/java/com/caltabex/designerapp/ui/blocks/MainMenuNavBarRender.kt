/*
 * Nav bar render entry that fills the block's children through MainMenuNavBarChildren.
 */
package com.caltabex.designerapp.ui.blocks

import com.caltabex.uiblocks.UIBlock

fun MainMenuNavBarRender(
    navBar: MainMenuNavBar):
        (UIBlock) -> Unit = {
    it.renderChildren(MainMenuNavBarChildren(navBar))
}
