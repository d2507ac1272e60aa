/*
 * Builds a suspend factory that creates an EmbeddedWeb for the URL using the nav bar's context.
 */
package com.caltabex.designerapp.ui.blocks

import com.caltabex.designerapp.ui.sections.embeddedweb.EmbeddedWeb
import kotlinx.coroutines.CoroutineScope

fun MainMenuNavBarEmbeddedWeb(
    navBar: MainMenuNavBar,
    url: String):
        suspend CoroutineScope.() -> EmbeddedWeb = {
    EmbeddedWeb(navBar.context, url)
}
