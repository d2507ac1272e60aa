/*
 * Holds a project settings view reply: status, messages, next-action hints, menu, buttons and
 * content groups. Each field may be null.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * The data class equals treats Content and MainMenu arrays as equal only when they are the same
 * array instance.
 */
data class GetProjectSettingsViewResponse(

    var Message:String? = null,

    var S:ResponseStatus? = null,

    var MessageToCustomer:String? = null,

    var NextActionType:ActionType? = null,

    var NextActionTypeInfo:String? = null,

    var NextActionTypeInfoObject: ResponseActionTypeInfo? = null,

    var FallbackTargetUrl:String? = null,

    var PageTitle:String? = null,

    var MainMenu: Array<MenuItem>? = null,

    var LockView: LinkItemConfirm? = null,

    var ApplyButton: LinkItem? = null,

    var BackButton: LinkItem? = null,

    var Content: Array<CheckoutGroupContent>? = null

)
