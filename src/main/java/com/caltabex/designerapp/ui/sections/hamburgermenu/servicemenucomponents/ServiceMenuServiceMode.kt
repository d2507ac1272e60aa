/*
 * Adds a hamburger-menu row labelled with the current Network.mode. Tapping it opens a popup with
 * one selectable row per mode, with thin separators between them. Picking a row stores that mode
 * in Network.mode, calls the caller's reset, then navigates back twice.
 */
package com.caltabex.designerapp.ui.sections.hamburgermenu.servicemenucomponents

import com.caltabex.designerapp.network.APIs.APP_MODE
import com.caltabex.designerapp.network.Network
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.designerapp.ui.blocks.popup.Popup
import com.caltabex.designerapp.ui.blocks.popup.PopupSelectRow
import com.caltabex.designerapp.ui.sections.hamburgermenu.HamburgerMenuItem
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIConstants

fun UIBlock.serviceMenuServiceMode(reset: () -> Unit) {
    // The when has no else branch, so as an expression it must cover every APP_MODE value. A new
    // mode therefore needs a label here and its own addServiceMode call below.
    addIndexed(HamburgerMenuItem(context, "Service mode", when (Network.mode) {
        APP_MODE.DEV -> "development"
        APP_MODE.PRODUCTION -> "production (by reseller)"
        APP_MODE.SERVICES -> "services"
        APP_MODE.B_SERVICES -> "b-services"
        APP_MODE.C_SERVICES -> "c-services"
        APP_MODE.PRERELEASE -> "prerelease"
    }).apply {
        doOnTap {
            if (it == UIBlock.TouchType.TAP) {
                Popup(context, UIBlock(context).apply {
                    fun UIBlock.addServiceMode(mode: APP_MODE, text: String) {
                        addIndexed(PopupSelectRow(context, text).apply {
                            // This is evaluated once, when the popup is built, so only the row
                            // equal to the current Network.mode starts out selected.
                            selected = Network.mode == mode
                            doOnTap {
                                if (it == UIBlock.TouchType.TAP) {
                                    Network.mode = mode
                                    // reset runs after the new mode is stored and before either
                                    // back() call, so anything it rebuilds already sees the chosen
                                    // mode.
                                    reset()
                                    MainActivity.navigation.back()
                                    MainActivity.navigation.back()
                                }
                            }
                        })
                    }
                    // Adds a 1-high separator-coloured line with a 16 margin on each side, used to
                    // divide the rows.
                    fun UIBlock.addSeparator() {
                        UIBlock {
                            style {
                                backgroundColor = UIConstants.Colors.foreground.SEPARATOR
                                height = 1f
                                marginHorizontal = 16f
                                flex = 1f
                            }
                        }
                    }
                    render {
                        renderChildren {
                            // The popup lists production first and development last, unlike the
                            // label order above. Six modes get five separators, one between each
                            // pair.
                            addServiceMode(APP_MODE.PRODUCTION, "production (by reseller)")
                            addSeparator()
                            addServiceMode(APP_MODE.SERVICES, "services")
                            addSeparator()
                            addServiceMode(APP_MODE.B_SERVICES, "b-services")
                            addSeparator()
                            addServiceMode(APP_MODE.C_SERVICES, "c-services")
                            addSeparator()
                            addServiceMode(APP_MODE.PRERELEASE, "prerelease")
                            addSeparator()
                            addServiceMode(APP_MODE.DEV, "development")
                        }
                    }
                }).open()
            }
        }
    })
}
