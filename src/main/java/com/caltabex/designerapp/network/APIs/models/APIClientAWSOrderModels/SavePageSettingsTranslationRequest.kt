/*
 * Carries request fields as a mutable data class whose properties are all nullable and default to
 * null, so an instance can be built empty and filled in one field at a time.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * As a data class, its equals, hashCode, toString and copy cover all twenty properties, because
 * every one is declared in the primary constructor.
 */
data class SavePageSettingsTranslationRequest(
    var ISODate: String? = null,
    var TimeZone: Float? = null,
    var RequestVersion: Int? = null,
    var InstanceId: String? = null,
    var Culture: String? = null,
    var Identifier: String? = null,
    var Language: String? = null,
    var PlatformType: PlatformType? = null,
    var StringOutputType: StringOutputType? = null,
    var TranslationIndex: Int? = null,
    var About: Boolean? = null,
    var SocialMedia: Boolean? = null,
    var Website: Boolean? = null,
    var Title: String? = null,
    var Description: String? = null,
    var WebsiteUrl: String? = null,
    var FacebookUrl: String? = null,
    var InstagramUrl: String? = null,
    var TikTokUrl: String? = null,
    var PinterestUrl: String? = null,
)
