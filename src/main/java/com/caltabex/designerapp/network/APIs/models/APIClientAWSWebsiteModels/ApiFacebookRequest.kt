/*
 * Carries one request's fields as mutable properties; each is optional and stays null until set,
 * so the no-argument constructor works.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels

data class ApiFacebookRequest (
    var mode: String? = null,
    var challenge: String? = null,
    var verify_token: String? = null,
    var ISODate: String? = null,
    var TimeZone: Float? = null,
    var RequestVersion: Int? = null,
    var InstanceId: String? = null

)
