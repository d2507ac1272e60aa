/*
 * Calls the selector's horizontal mirror when the mirror button gets a plain tap.
 */
package com.caltabex.designerapp.ui.sections.designer.layoutSelector

import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.LinkItem
import com.caltabex.uiblocks.UIBlock

internal class MirrorButtonTap(
    private val mirrorButton: LinkItem,
    private val layoutSelector: LayoutSelector
) : (UIBlock.TouchType) -> Unit {
    override fun invoke(tap: UIBlock.TouchType) {
        // Disabled is nullable, so only an explicit true blocks the tap; null and false both let
        // it through.
        if (tap == UIBlock.TouchType.TAP && mirrorButton.Disabled != true) {
            layoutSelector.mirrorHorizontal()
        }
    }
}
