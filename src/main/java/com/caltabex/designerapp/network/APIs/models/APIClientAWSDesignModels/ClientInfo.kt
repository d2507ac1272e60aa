/*
 * Describes one client entry: its texts, links, recommendation, type and three service URLs. Every
 * property is nullable with a null default, so readers must handle absent values.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

data class ClientInfo(
        var Features: String? = null,
        var Image: String? = null,
        var Link: LinkItem? = null,
        var LinkAlsoAvailable: LinkItem? = null,
        var AppId: String? = null,
        var Name: String? = null,
        var Recommendation: Recommendation? = null,
        var StartDownloadInfo: String? = null,
        var ThankYouInfo: String? = null,
        var Type: ClientInfoType? = null,
        var UrlDesignService: String? = null,
        var UrlGalleryService: String? = null,
        var UrlOrderService: String? = null
)
