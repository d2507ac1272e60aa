/*
 * Plain holder for request parameters, with no behaviour of its own.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * Every property is a nullable var defaulting to null, so an instance can be built empty and
 * filled in later.
 */
data class GetLegalRequiredPageTranslationViewRequest(
    var ISODate: String? = null,
    var TimeZone: Float? = null,
    var RequestVersion: Int? = null,
    var InstanceId: String? = null,
    var Culture: String? = null,
    var Identifier: String? = null,
    var Language: String? = null,
    var PlatformType: PlatformType? = null,
    var StringOutputType: StringOutputType? = null,
    var BusinessPortalPageType: BusinessPortalPageType? = null
)
