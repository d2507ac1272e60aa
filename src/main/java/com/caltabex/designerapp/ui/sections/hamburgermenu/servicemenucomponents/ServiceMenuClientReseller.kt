/*
 * Adds a hamburger menu entry that shows the current reseller and lets the user switch to another
 * one. Each pair in DesignerApp.resellerLookUp is read as (display name, reseller value). Tapping
 * the entry opens a popup with one selectable row per pair. Tapping a row opens a confirmation
 * alert. Confirming stores the new value in Network.RESELLER, calls reset and reloads languages. A
 * background coroutine then waits for the languages, navigates back, saves persistent data and
 * closes the app. Long-pressing a row copies its reseller value to the clipboard.
 */
package com.caltabex.designerapp.ui.sections.hamburgermenu.servicemenucomponents

import com.caltabex.designerapp.DesignerApp
import com.caltabex.designerapp.Domain
import com.caltabex.designerapp.network.Network
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.designerapp.ui.blocks.alert.Alert
import com.caltabex.designerapp.ui.blocks.alert.AlertButton
import com.caltabex.designerapp.ui.blocks.alert.AlertItem
import com.caltabex.designerapp.ui.blocks.popup.Popup
import com.caltabex.designerapp.ui.blocks.popup.PopupSelectRow
import com.caltabex.designerapp.ui.sections.hamburgermenu.HamburgerMenuItem
import com.caltabex.designerapp.utils.Constants
import com.caltabex.designerapp.utils.closeApp
import com.caltabex.designerapp.utils.copyToClipboard
import com.caltabex.localization.Localization
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIBlock.TouchType
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.utils.CoroutinesHelper
import kotlinx.coroutines.delay

fun UIBlock.serviceMenuClientReseller(
    reset: () -> Unit
) {
    // The label takes the name of the pair whose value equals Network.RESELLER and shortens
    // "Fotobuchexpress24" to "fbe24". When no pair matches, find returns null and the label reads
    // "Unknown: <value>".
    val menuItem = HamburgerMenuItem(context, "Client reseller", "${DesignerApp.resellerLookUp
        .find {
            it.second == Network.RESELLER
        }?.first.let { if (it == "Fotobuchexpress24") "fbe24" else it ?: "Unknown" }}: ${Network.RESELLER}").apply {

        doOnTap {
            if (it == TouchType.TAP) {
                Popup(this.context, UIBlock(this.context).apply {
                    render {
                        renderChildren {
                            // The flag puts a separator only between rows. With three resellers
                            // this adds two separators and none above the first row.
                            var isFirst = true
                            DesignerApp.resellerLookUp.forEach {
                                if (isFirst) {
                                    isFirst = false
                                } else {
                                    UIBlock {
                                        style {
                                            backgroundColor = UIConstants.Colors.foreground.SEPARATOR
                                            height = 1f
                                            marginHorizontal = 16f
                                            flex = 1f
                                        }
                                    }
                                }

                                // Only the first 20 characters of the value are shown, followed by
                                // "...". Every reseller value must be at least 20 characters long,
                                // or substring throws.
                                val row = PopupSelectRow(this.context, "${it.first.let { if (it == "Fotobuchexpress24") "fbe24" else it }}: ${it.second.substring(0, 20)}...").apply {
                                    // Only the row whose value equals the active Network.RESELLER
                                    // is marked as selected.
                                    selected = it.second == Network.RESELLER
                                    doOnTap { touchType: TouchType ->
                                        if(touchType == TouchType.TAP) {
                                            val alertBlock = UIBlock(this.context)
                                            val popup = Popup(this.context, alertBlock)
                                            val buttonList = listOfNotNull(
                                                AlertButton(this.context,
                                                    Localization.getLocalization("ok")
                                                ) {
                                                    Network.RESELLER = it.second
                                                    reset()
                                                    // Clearing availableLanguages before loadLanguage
                                                    // makes the loop below wait for the new reseller's
                                                    // languages instead of seeing the old list as
                                                    // already loaded.
                                                    Localization.availableLanguages = null
                                                    Domain.loadLanguage(this.context)

                                                    CoroutinesHelper.background {
                                                        // The busy value read here is handed back to
                                                        // releaseBusy once the languages have arrived.
                                                        var busyId = MainActivity.navigation.busy

                                                        // Wait until the languages of the new reseller are loaded
                                                        while (Localization.availableLanguages == null) {
                                                            // The loop polls every 100 ms with no timeout, so if
                                                            // loading never sets availableLanguages, the
                                                            // coroutine never reaches closeApp.
                                                            delay(100)
                                                        }

                                                        MainActivity.navigation.releaseBusy(busyId)

                                                        // The confirm path calls back() three times, one
                                                        // more than the cancel path.
                                                        MainActivity.navigation.back()
                                                        MainActivity.navigation.back()
                                                        MainActivity.navigation.back()
                                                        Domain.instance?.savePersistentData()

                                                        // The app closes 500 ms after savePersistentData
                                                        // returns.
                                                        delay(500)
                                                        closeApp()
                                                    }
                                                },
                                                AlertButton(this.context, Localization.getLocalization("cancel")) {
                                                    // Cancelling only calls back() twice and leaves
                                                    // Network.RESELLER unchanged.
                                                    MainActivity.navigation.back()
                                                    MainActivity.navigation.back()
                                                }
                                            )
                                            // The alert title uses the full reseller name, so
                                            // "Fotobuchexpress24" is not shortened here as it is
                                            // in the row label.
                                            alertBlock.add(Alert(this.context, AlertItem(this.context, "Change reseller to \"${it.first}\"?", "Close App?", Constants.AlertTypes.WARNING), null, buttonList))
                                            popup.open()
                                        }

                                        if(touchType == TouchType.LONG_PRESS) {
                                            // A long press copies the complete reseller value, not
                                            // the truncated text shown in the row.
                                            copyToClipboard(it.second, true)
                                        }
                                    }
                                }
                                addIndexed(row)
                            }
                        }
                    }
                }).open()
            }
        }
    }

    // The menu item is appended with an 8-unit top margin.
    addIndexed(menuItem).style {
        marginTop = 8f
    }
}
