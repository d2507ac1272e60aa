/*
 * Holds the fields sent when requesting a contact filter view; every property is nullable and
 * defaults to null, so callers set only what they use.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

data class GetContactFilterViewRequest (
    var ISODate: String? = null,
    var TimeZone: Float? = null,
    var RequestVersion: Int? = null,
    var InstanceId: String? = null,
    var Culture: String? = null,
    var Identifier: String? = null,
    var Language: String? = null,
    var PlatformType: PlatformType? = null,
    var StringOutputType: StringOutputType? = null,
    var SelectedGroupIds: Array<String>? = null
)
