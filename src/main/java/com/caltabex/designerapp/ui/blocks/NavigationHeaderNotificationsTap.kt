/*
 * Opens the notifications section when the header's notifications control is tapped. On a TAP it
 * shows the current section's loading indicator, then queries notifications for the active
 * language inside a CoroutinesHelper.io block. On an OK response it builds a Notifications section
 * from that response and pushes it with navigation.forward.
 */
package com.caltabex.designerapp.ui.blocks

import android.content.Context

import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ResponseStatus
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.designerapp.ui.sections.notifications.Notifications
import com.caltabex.localization.Localization
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.utils.CoroutinesHelper

class NavigationHeaderNotificationsTap(private val context: Context) : (UIBlock.TouchType) -> Unit {
    override fun invoke(tap: UIBlock.TouchType) {
        when (tap) {
            UIBlock.TouchType.TAP -> {
                // Requires the current section to be a SectionWithHeader; any other section makes
                // this cast throw ClassCastException.
                val current = MainActivity.navigation.current as SectionWithHeader
                current.loadingIndicator.show()
                // Fetch notifications in the background; the loading indicator is hidden once navigation completes or the request fails
                CoroutinesHelper.io {
                    val language = Localization.language
                    val notificationsResponse = Notifications.staticQuery(language)
                    // Any status other than OK, not only errors, skips navigation.
                    when (notificationsResponse.S) {
                        ResponseStatus.OK -> {
                            val notifications = Notifications(
                                    context = context,
                                    model = Notifications.Model(
                                            language = Localization.language,
                                            viewData = notificationsResponse
                                    )
                            )
                            // Hiding in the completion keeps the indicator visible until the
                            // notifications section has been pushed.
                            MainActivity.navigation.forward(notifications, completion = {
                                current.loadingIndicator.hide()
                            })
                        }
                        else -> {
                            current.loadingIndicator.hide()
                        }
                    }
                }
            }
            else -> return
        }
    }
}
