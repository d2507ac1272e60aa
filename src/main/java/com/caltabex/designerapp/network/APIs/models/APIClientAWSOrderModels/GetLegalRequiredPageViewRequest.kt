/*
 * Carries the fields of a request as a plain data holder with no logic of its own.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * Every field defaults to null, so an instance can be built empty and filled in one field at a
 * time; the generated equals and hashCode compare all eleven fields.
 */
data class GetLegalRequiredPageViewRequest(
        var ISODate: String? = null,
        var TimeZone: Float? = null,
        var RequestVersion: Int? = null,
        var InstanceId: String? = null,
        var Culture: String? = null,
        var Identifier: String? = null,
        var Language: String? = null,
        var PlatformType: PlatformType? = null,
        var StringOutputType: StringOutputType? = null,
        var Token: String? = null,
        var BusinessPortalPageType: BusinessPortalPageType? = null
)
