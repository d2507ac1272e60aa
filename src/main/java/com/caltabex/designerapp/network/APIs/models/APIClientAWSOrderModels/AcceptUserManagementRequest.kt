/*
 * Holds request data as nullable properties, all defaulting to null, so a caller sets only the
 * ones it needs.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * Email and Id are the only members beyond the shared request fields.
 */
data class AcceptUserManagementRequest (
    var ISODate: String? = null,
    var TimeZone: Float? = null,
    var RequestVersion: Int? = null,
    var InstanceId: String? = null,
    var Culture: String? = null,
    var Identifier: String? = null,
    var Language: String? = null,
    var PlatformType: PlatformType? = null,
    var StringOutputType: StringOutputType? = null,

    var Email: String? = null,
    var Id: String? = null,

    )
