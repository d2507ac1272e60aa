/*
 * Carries Id beside the ISODate, TimeZone, RequestVersion and InstanceId properties, each nullable
 * and null by default.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels

data class ApitAccountNotificationRequest (
    var Id: String? = null,
    var ISODate: String? = null,
    var TimeZone: Float? = null,
    var RequestVersion: Int? = null,
    var InstanceId: String? = null

)
