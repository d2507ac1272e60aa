/*
 * Builds the request for one project's share-with-contact view. It pairs client context such as
 * date, time zone, token, language and platform with the project key, the content groups and the
 * clicked action.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

data class ProjectGetShareWithContactViewRequest(
    var ISODate: String? = null,
    var TimeZone: Float? = null,
    var RequestVersion: Int? = null,
    var InstanceId: String? = null,
    var Token: String? = null,
    var Language: String? = null,
    var Identifier: String? = null,
    var PlatformType: PlatformType? = null,
    var StringOutputType: StringOutputType? = null,
    var ProjectKey: String? = null,
    var Content: Array<CheckoutGroupContent>? = null,
    var ClickedActionType: ActionType? = null
)
