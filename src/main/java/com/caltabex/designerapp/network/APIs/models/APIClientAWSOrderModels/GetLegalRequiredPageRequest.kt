/*
 * Holds the inputs for fetching a legal-required page: time, locale, instance and enum selectors.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * All properties are nullable vars that default to null, so an instance can be built empty and
 * filled in later.
 */
data class GetLegalRequiredPageRequest(
    var ISODate: String? = null,
    var TimeZone: Float? = null,
    var RequestVersion: Int? = null,
    var InstanceId: String? = null,
    var Culture: String? = null,
    var Identifier: String? = null,
    var Language: String? = null,
    var PlatformType: PlatformType? = null,
    var StringOutputType: StringOutputType? = null,
    var BusinessPortalPageType: BusinessPortalPageType? = null)
