/*
 * Webhook entry: Int id, Int time and an array of changes.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels

data class FacebookWebHookNotificationEntry(
        var id: Int? = null,
        var time: Int? = null,
        var changes: Array<FacebookWebHookChangeEntry>? = null
)
