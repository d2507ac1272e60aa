/*
 * Models a request with date, time zone, culture, language and platform context, plus the target
 * contact group id.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * Null defaults allow building it empty.
 */
data class ContactGroupDeleteRequest(

    var ISODate: String? = null,

    var TimeZone: Float? = null,

    var RequestVersion: Int? = null,

    var InstanceId: String? = null,

    var Culture: String? = null,

    var Identifier: String? = null,

    var Language: String? = null,

    var PlatformType: PlatformType? = null,

    var StringOutputType: StringOutputType? = null,
    
    var ContactGroupId: String? = null
)
