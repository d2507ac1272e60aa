/*
 * Holds two optional strings, reseller and culture, both null by default.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels

data class ApiNotificationProfileGetApplicationUrlsRequest (
    var reseller: String? = null,
    var culture: String? = null

)
