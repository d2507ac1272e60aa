/*
 * Carries request data: date and time zone, version, instance, identifier, platform and output
 * types, token, language, a collection id, content groups and the clicked action.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Every property defaults to null.
 */
data class CollectionGetShareWithContactViewRequest(
    var ISODate: String? = null,
    var TimeZone: Float? = null,
    var RequestVersion: Int? = null,
    var InstanceId: String? = null,
    var Identifier: String? = null,
    var PlatformType: PlatformType? = null,
    var StringOutputType: StringOutputType? = null,
    var Token: String? = null,
    var Language: String? = null,
    var CollectionId: String? = null,
    var Content: Array<CheckoutGroupContent>? = null,
    var ClickedActionType: ActionType? = null)
