/*
 * Groups download texts, a link and an icon, all nullable and null by default.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

data class ClientDownloadInfo(
        var StartDownloadInfo: String? = null,
        var ThankYouInfo: String? = null,
        var Link: LinkItem? = null,
        var ImageIcon : String? = null
)
