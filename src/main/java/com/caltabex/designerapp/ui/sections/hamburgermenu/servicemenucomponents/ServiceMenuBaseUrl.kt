/*
 * Adds a hamburger menu row labelled "Base Url", showing the service base URL picked by the client
 * reseller index and the current network mode's string form, with an 8f top margin.
 */
package com.caltabex.designerapp.ui.sections.hamburgermenu.servicemenucomponents

import com.caltabex.designerapp.DesignerApp
import com.caltabex.designerapp.network.APIs.SERVICE_BASE_URLS
import com.caltabex.designerapp.network.Network
import com.caltabex.designerapp.ui.sections.hamburgermenu.HamburgerMenuItem
import com.caltabex.uiblocks.UIBlock

fun UIBlock.serviceMenuBaseUrl() {
    addIndexed(HamburgerMenuItem(
        context,
        "Base Url",
        SERVICE_BASE_URLS(DesignerApp.CLIENT_RESELLER_INDEX)[Network.mode.toString()].toString(),
        null,
        null,
        null
    )).style {
        marginTop = 8f
    }
}
