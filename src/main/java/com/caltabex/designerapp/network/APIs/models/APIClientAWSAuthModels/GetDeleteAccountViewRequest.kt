/*
 * Holds the inputs for the delete-account view request: shared request context such as date, time
 * zone, culture, language, platform and output type, plus an AccountDeleted flag.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels

/**
 * All ten properties are nullable vars that default to null, so GetDeleteAccountViewRequest()
 * gives an empty request that callers fill one field at a time.
 */
data class GetDeleteAccountViewRequest(

    var ISODate: String?                  = null,
    var TimeZone: Float?                  = null,
    var RequestVersion: Int?              = null,
    var InstanceId: String?               = null,
    var Culture: String?                  = null,
    var Identifier: String?               = null,
    var Language: String?                 = null,
    var PlatformType: PlatformType?       = null,
    var StringOutputType: StringOutputType? = null,

    var AccountDeleted: Boolean?                 = null

)
