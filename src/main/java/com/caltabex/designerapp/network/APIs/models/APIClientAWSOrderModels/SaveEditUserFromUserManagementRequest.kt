/*
 * Holds the data for a save-edit-user request. It carries shared request metadata (date, time
 * zone, version, culture, platform, output type), plus Content groups and a UserRightId.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * Every property is a nullable var that defaults to null, so an empty instance can be filled one
 * field at a time.
 */
data class SaveEditUserFromUserManagementRequest (
    var ISODate: String? = null,
    var TimeZone: Float? = null,
    var RequestVersion: Int? = null,
    var InstanceId: String? = null,
    var Culture: String? = null,
    var Identifier: String? = null,
    var Language: String? = null,
    var PlatformType: PlatformType? = null,
    var StringOutputType: StringOutputType? = null,

    var Content: Array<CheckoutGroupContent>? = null,
    var UserRightId: String? = null,
)
