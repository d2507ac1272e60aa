package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

//{
//    "Message": "string",
//    "S": ResponseStatus,
//    "MessageToCustomer": "string",
//    "NextActionType": ActionType,
//    "NextActionTypeInfo": "string",
//    "NextActionTypeInfoObject": ResponseActionTypeInfo,
//    "FallbackTargetUrl": "string",
//    "PageTitle": "string",
//    "MainMenu": [
//    MenuItem
//    ],
//    "LockView": LinkItemConfirm,
//    "Data": [
//    ConfiguratorData
//    ],
//    "ContinueLabel": "string",
//    "CollectionId": "string"
//}
data class GetConfiguratorResponse (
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
        var Data: Array<ConfiguratorData>? = null,
        var ContinueLabel: String? = null,
        var CollectionId: String? = null
)
