package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * GetClients Response
 * */
data class GetClientsResponse (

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
    var Clients: Array<ClientInfo>? = null,
    var DownloadInformation: ClientDownloadInfo? = null,
    var Information: String? = null
)
