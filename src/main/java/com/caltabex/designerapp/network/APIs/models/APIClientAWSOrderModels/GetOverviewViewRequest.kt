/*
 * Carries request context such as date, time zone, culture and platform, plus the clicked action
 * and checkout content.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * Fields default to null; equals compares Content by array reference.
 */
data class GetOverviewViewRequest(
    var ISODate: String? = null,
    var TimeZone: Float? = null,
    var RequestVersion: Int? = null,
    var InstanceId: String? = null,
    var Culture: String? = null,
    var Identifier: String? = null,
    var Language: String? = null,
    var PlatformType: PlatformType? = null,
    var StringOutputType: StringOutputType? = null,
    var EmailChanged: Boolean? = null,
    var ClickedActionType: ActionType? = null,
    var Content: Array<CheckoutGroupContent>? = null
)
