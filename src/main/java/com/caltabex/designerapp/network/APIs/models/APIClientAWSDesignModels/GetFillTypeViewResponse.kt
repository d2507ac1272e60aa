package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * FillTypeView data parts Response
 */
data class GetFillTypeViewResponse(
    var Message: String? = null,
    var S: ResponseStatus? = null,
    var MessageToCustomer: String? = null,
    var NextActionType: ActionType? = null,
    var NextActionTypeInfo: String? = null,
    var NextActionTypeInfoObject: ResponseActionTypeInfo? = null,
    var FallbackTargetUrl: String? = null,
    var PageTitle: String? = null,
    var MainMenu: Array<MenuItem>? = null,
    var LockView: LinkItemConfirm? = null,
    var Groups: Array<FillTypeGroup>? = null,
    var AutoFillType: AutoFillType? = null
)
