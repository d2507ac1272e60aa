/*
 * Holds the reply to a thank-you page request: status and error flag, customer messages, a next
 * action, menu, page labels and a rate-app prompt, all nullable.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

data class GetThankYouPageViewResponse (
    var Message : String? = null ,

    var S : ResponseStatus? = null ,

    var MessageToCustomer : String? = null ,

    var NextActionType : ActionType? = null ,

    var NextActionTypeInfo : String? = null ,

    var NextActionTypeInfoObject : ResponseActionTypeInfo? = null ,

    var FallbackTargetUrl : String? = null ,

    var PageTitle : String? = null ,

    var MainMenu : Array<MenuItem>? = null ,

    var LockView : LinkItemConfirm? = null ,

    var Error : Boolean? = null ,

    var FormDefinitionId : String? = null ,

    var HeaderLabel : String? = null ,

    var OrderHasBeenReceivedLabel : String? = null ,

    var OrderNumber : String? = null ,

    var Version : String? = null ,

    var RateAppText : String? = null ,

    var RateAppButton : LinkItem? = null
)
