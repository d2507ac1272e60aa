/*
 * Mutable holder of five optional values, each null unless set; TimeZone is a Float, so it can
 * carry non-whole numbers.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels

data class MailApprovedRequest(
        var ISODate: String? = null,
        var TimeZone: Float? = null,
        var RequestVersion: Int? = null,
        var InstanceId: String? = null,
        var Accesskey: String? = null
)
