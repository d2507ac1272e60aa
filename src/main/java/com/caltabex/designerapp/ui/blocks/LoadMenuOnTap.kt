/*
 * Handles a touch on the menu control by loading the hamburger menu and navigating to it. It shows
 * the current section's loading indicator, runs the query inside CoroutinesHelper.io, and hides
 * the indicator on either outcome: after navigation completes, or straight away when the status is
 * not OK.
 */
package com.caltabex.designerapp.ui.blocks

import android.content.Context
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ResponseStatus
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.designerapp.ui.sections.hamburgermenu.HamburgerMenu
import com.caltabex.localization.Localization
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.utils.CoroutinesHelper

class LoadMenuOnTap(private val context: Context) : (UIBlock.TouchType) -> Unit {
    override fun invoke(tap: UIBlock.TouchType) {
        // Touch types other than TAP are ignored.
        if (tap == UIBlock.TouchType.TAP) {
            // The cast needs the current section to be a SectionWithHeader, or it throws
            // ClassCastException.
            val current = MainActivity.navigation.current as SectionWithHeader
            current.loadingIndicator.show()

            // Loads the menu in the background and opens it once the response is OK
            CoroutinesHelper.io {
                val response = HamburgerMenu.staticQuery()
                if (response.S == ResponseStatus.OK) {
                    MainActivity.navigation.forward(
                        HamburgerMenu(
                            context,
                            HamburgerMenu.Model(
                                Localization.language,
                                null,
                                response
                            )
                        )
                    ) {
                        // Hidden in the completion callback, so the indicator stays up through the
                        // transition.
                        current.loadingIndicator.hide()
                    }
                } else {
                    // On a non-OK status nothing is opened, and the indicator is cleared here.
                    current.loadingIndicator.hide()
                }
            }
        }
    }
}
