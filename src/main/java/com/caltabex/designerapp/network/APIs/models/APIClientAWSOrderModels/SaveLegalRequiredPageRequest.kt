/*
 * Holds request values in a mutable data class whose twelve properties are nullable and default to
 * null.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * Generated equals, hashCode and copy include every property.
 */
data class SaveLegalRequiredPageRequest (
    var ISODate: String? = null,
    var TimeZone: Float? = null,
    var RequestVersion: Int? = null,
    var InstanceId: String? = null,
    var Culture: String? = null,
    var Identifier: String? = null,
    var Language: String? = null,
    var PlatformType: PlatformType? = null,
    var StringOutputType: StringOutputType? = null,
    var BusinessPortalPageType: BusinessPortalPageType? = null,
    var Text: String? = null,
    var TranslationIndex: Int? = null
)
