/*
 * Carries a request to save the content of a shared project: general request fields first, then
 * the project key, share id and content groups. Every property defaults to null.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

data class ProjectShareSaveRequest  (
    var ISODate: String? = null,
    var TimeZone: Float? = null,
    var RequestVersion: Int? = null,
    var InstanceId: String? = null,
    var Token: String? = null,
    var Language: String? = null,
    var Identifier: String? = null,
    var PlatformType:PlatformType? = null,
    var StringOutputType: StringOutputType? = null,

    var ProjectKey: String? = null,
    var ShareId: String? = null,
    var Content: Array<CheckoutGroupContent>? = null,
)
