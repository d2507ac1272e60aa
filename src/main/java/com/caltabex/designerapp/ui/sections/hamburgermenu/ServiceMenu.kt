/*
 * Builds a service modal whose body is one gray, padded container holding a fixed, ordered list of
 * service menu entries. Some entries take a trailing callback, and those callbacks call the two
 * private helpers at the bottom. One helper clears stored notification-read state. The other hands
 * a token request to a background helper and saves domain data once that request's callback fires.
 * Within a callback, resetToken is called before resetNotifications.
 */
package com.caltabex.designerapp.ui.sections.hamburgermenu

import android.content.Context
import com.caltabex.designerapp.Domain
import com.caltabex.designerapp.ui.blocks.SectionModal
import com.caltabex.persistence.PersistenceKey
import com.caltabex.persistence.persistent
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.utils.CoroutinesHelper
import com.caltabex.designerapp.ui.sections.hamburgermenu.servicemenucomponents.serviceMenuBaseUrl
import com.caltabex.designerapp.ui.sections.hamburgermenu.servicemenucomponents.serviceMenuClientAccountId
import com.caltabex.designerapp.ui.sections.hamburgermenu.servicemenucomponents.serviceMenuClientReseller
import com.caltabex.designerapp.ui.sections.hamburgermenu.servicemenucomponents.serviceMenuComponentOverview
import com.caltabex.designerapp.ui.sections.hamburgermenu.servicemenucomponents.serviceMenuExportCSVLog
import com.caltabex.designerapp.ui.sections.hamburgermenu.servicemenucomponents.serviceMenuExportConsoleLog
import com.caltabex.designerapp.ui.sections.hamburgermenu.servicemenucomponents.serviceMenuLogOut
import com.caltabex.designerapp.ui.sections.hamburgermenu.servicemenucomponents.serviceMenuNewToken
import com.caltabex.designerapp.ui.sections.hamburgermenu.servicemenucomponents.serviceMenuResetMyColors
import com.caltabex.designerapp.ui.sections.hamburgermenu.servicemenucomponents.serviceMenuResetReadNotifications
import com.caltabex.designerapp.ui.sections.hamburgermenu.servicemenucomponents.serviceMenuServiceMode
import com.caltabex.designerapp.ui.sections.hamburgermenu.servicemenucomponents.serviceMenuSetInvalidToken
import com.caltabex.designerapp.ui.sections.hamburgermenu.servicemenucomponents.serviceMenuShowConsoleLog
import com.caltabex.designerapp.ui.sections.hamburgermenu.servicemenucomponents.serviceMenuShowInfo
import com.caltabex.designerapp.ui.sections.hamburgermenu.servicemenucomponents.serviceMenuShowOffline
import com.caltabex.designerapp.ui.sections.hamburgermenu.servicemenucomponents.serviceMenuShowSplash
import com.caltabex.designerapp.ui.sections.hamburgermenu.servicemenucomponents.serviceMenuShowUpdate
import com.caltabex.designerapp.ui.sections.hamburgermenu.servicemenucomponents.serviceMenuTestSignIn
import com.caltabex.designerapp.ui.sections.hamburgermenu.servicemenucomponents.serviceMenuThrowExceptionError
import com.caltabex.designerapp.ui.sections.hamburgermenu.servicemenucomponents.serviceMenuThrowNetworkError

/**
 * The constructor argument goes only to SectionModal. The private helpers below use the inherited
 * context, since the parameter is not kept as a property.
 */
class ServiceMenu(context: Context): SectionModal(context){
    init {
        // The tree is built inside init, so every ServiceMenu instance renders the same entries in
        // the same order.
        render {
            content.renderChildren {
                it.UIBlock {
                    style {
                        // A flex of 1 lets this container fill the space the modal content gives
                        // it, with the gray background behind all entries.
                        flex = 1f
                        backgroundColor = UIConstants.Colors.background.GRAY
                        paddingAll = 8f
                    }
                    // Entries appear in the order of the calls below, so moving a call moves that
                    // entry in the menu.
                    renderChildren {
                        // Changing service mode only renews the token and leaves notification-read
                        // state untouched.
                        serviceMenuServiceMode {resetToken()}
                        // A reseller change both renews the token and clears notification-read
                        // state, because both helpers run in this one callback.
                        serviceMenuClientReseller {resetToken();resetNotifications()}
                        serviceMenuBaseUrl()
                        serviceMenuClientAccountId()
                        serviceMenuShowConsoleLog()
                        serviceMenuExportConsoleLog()
                        serviceMenuExportCSVLog()
                        // This entry clears read state only, without requesting a token.
                        serviceMenuResetReadNotifications {resetNotifications()}
                        serviceMenuResetMyColors()
                        serviceMenuThrowExceptionError()
                        serviceMenuThrowNetworkError()
                        serviceMenuSetInvalidToken()
                        // The same pair of resets runs here as for the reseller entry.
                        serviceMenuNewToken {resetToken();resetNotifications()}
                        serviceMenuLogOut()
                        serviceMenuTestSignIn()
                        serviceMenuShowUpdate()
                        serviceMenuShowOffline()
                        serviceMenuShowSplash()
                        serviceMenuShowInfo()
                        serviceMenuComponentOverview()
                    }
                }
            }
        }
    }
    /**
     * Both keys are removed inside one persistent block, so the read flag and the read array are
     * cleared together.
     */
    private fun resetNotifications() {
        persistent(context) {
            remove(PersistenceKey.NotificationsRead())
            remove(PersistenceKey.ReadArray())
        }
    }
    private fun resetToken() {
        // The token request is handed to CoroutinesHelper.background instead of running directly
        // in the calling callback.
        CoroutinesHelper.background {
            Domain.newToken(context) {
                // Saving runs only from newToken's completion callback, and the safe call skips it
                // when Domain.instance is null.
                Domain.instance?.savePersistentData()
            }
        }
    }
}
