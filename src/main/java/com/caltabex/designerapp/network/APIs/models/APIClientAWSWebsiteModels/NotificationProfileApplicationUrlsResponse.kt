/*
 * Carries two nullable URL strings, and each stays null when its key is missing.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels

data class NotificationProfileApplicationUrlsResponse(
    var WebsiteBaseurl: String? = null,
    var PrivacyPolicyUrl: String? = null
)
