/*
 * Holds the fields of one image sort view response, such as the page title, main menu, lock view,
 * apply and back buttons, project key and the next action to take.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Every property is a nullable var that defaults to null, so an instance can be built with no
 * arguments and any field left unset stays null; the generated equals compares MainMenu by array
 * identity, not by its contents.
 */
data class GetImageSortViewResponse(

    var Message : String? = null,
    var S : ResponseStatus? = null,
    var MessageToCustomer : String? = null,
    var NextActionType : ActionType?  = null,
    var NextActionTypeInfo : String? = null,
    var NextActionTypeInfoObject : ResponseActionTypeInfo? = null,
    var FallbackTargetUrl : String? = null,
    var PageTitle : String? = null,
    var MainMenu : Array<MenuItem>? = null,
    var LockView : LinkItemConfirm? = null,
    var ApplyButton : LinkItem? = null,
    var BackButton : LinkItem? = null,
    var ProjectKey : String? = null
)
