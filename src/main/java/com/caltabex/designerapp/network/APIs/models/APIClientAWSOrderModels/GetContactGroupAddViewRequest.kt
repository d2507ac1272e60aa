/*
 * Holds the request for a contact group add view: client context such as date, time zone, culture,
 * language, platform and output type, plus checkout group content, a contact group id and a flag.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * Every property is a nullable var that defaults to null, so an empty instance can be built and
 * filled in field by field. The generated equals and hashCode compare Content by array reference,
 * not by its elements.
 */
data class GetContactGroupAddViewRequest(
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

        var ContactGroupId: String? = null,

        var FromManageContactGroup: Boolean? = null
)
