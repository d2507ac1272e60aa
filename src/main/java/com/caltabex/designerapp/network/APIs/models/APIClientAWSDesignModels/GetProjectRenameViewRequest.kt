/*
 * Carries the fields of a project rename view request; each one starts as null, so callers set
 * only the values they need.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

data class GetProjectRenameViewRequest(
var ISODate: String? = null,
var TimeZone: Float? = null,
var RequestVersion: Int? = null,
var InstanceId: String? = null,
var Token: String? = null,
var Language: String? = null,
var Identifier: String? = null,
var PlatformType: PlatformType? = null,
var StringOutputType: StringOutputType? = null,
var ProjectKey: String? = null,
var Content: Array<CheckoutGroupContent>? = null,
)
