/*
 * Holds the reply for a design selection screen: a status and messages, the next action and its
 * info, navigation and menu items, design lines, the action to run on a selection, and buttons to
 * apply a design to all pages or the current page.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Every property is a nullable var defaulting to null, so an instance can be built with no
 * arguments and unset fields stay null. The generated equals and hashCode compare the Array
 * properties by reference, not by content.
 */
data class GetDesignSelectionViewResponse(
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
    var BackButton: LinkItem? = null,
    var ForwardButton: LinkItem? = null,
    var SearchBar: CheckoutGroupContent? = null,
    var DesignLines: Array<DesignLineNode>? = null,
    var LabelCancel: String? = null,
    var LabelCategory: String? = null,
    var PopUpMode: Boolean? = null,
    var SelectionActionType: ActionType? = null,
    var SelectionActionTypeInfo: String? = null,
    var SelectionActionTypeInfoObject: ResponseActionTypeInfo? = null,
    var SetDesignAllPagesButton: LinkItem? = null,
    var SetDesignCurrentPageButton: LinkItem? = null
)
