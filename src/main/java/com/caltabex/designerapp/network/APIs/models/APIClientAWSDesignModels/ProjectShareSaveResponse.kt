package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
▶ Response model: ProjectShareSaveResponse<br/>
**Response properties:**<br/>
_Message_ (String?): A message that can be displayed to the user.<br/>
_S_ (com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ResponseStatus?): The status of the response.<br/>
_MessageToCustomer_ (String?): A message intended for the customer.<br/>
_NextActionType_ (com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ActionType?): The next action that is expected of the caller.<br/>
_NextActionTypeInfo_ (String?): A string that contains the optional information to support the  NextActionType.<br/>
_NextActionTypeInfoObject_ (com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ResponseActionTypeInfo?): An object implementation of the optional information to support the  NextActionType.<br/>
_FallbackTargetUrl_ (String?): An optional Url which can be used to redirect the user if something goes wrong.<br/>
_PageTitle_ (String?): The title of the page that can be displayed.<br/>
_MainMenu_ (Array<com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.MenuItem>?): A list of menu items that should be displayed in the first level menu.<br/>
_LockView_ (com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.LinkItemConfirm?): View containing the information to lock the share.<br/>
_Share_ (com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ProjectShareDetails?): The share detail information to be used in the app.<br/>
_Content_ (Array<com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.CheckoutGroupContent>?): The content to display.
 *
 */
data class ProjectShareSaveResponse(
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
    var Share: ProjectShareDetails? = null,
    var Content: Array<CheckoutGroupContent>? = null) {
}
