/*
 * Carries the parameters of a save-project view request: date, time zone and request version,
 * instance, identifier and project key, language, output and platform types, a token, the source
 * action, checkout group content and a discard flag.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * All properties are nullable and default to null, so callers set only what they need; TimeZone is
 * a Float and can hold fractional values, and Content is compared by reference in equals and
 * hashCode.
 */
data class GetSaveProjectViewRequest (
    var ISODate: String? = null,
    var TimeZone: Float? = null,
    var RequestVersion: Int? = null,
    var InstanceId: String? = null,
    var FilterSpecificProperties: Boolean? = null,
    var Identifier: String? = null,
    var Language: String? = null,
    var PageOutputType: PageOutputType? = null,
    var PlatformType: PlatformType? = null,
    var ProjectKey: String? = null,
    var Properties: String? = null,
    var StringOutputType: StringOutputType? = null,
    var Token: String? = null,
    var SourceActionType: ActionType? = null,
    var Content: Array<CheckoutGroupContent>? = null,
    var Discard: Boolean? = null
)
