/*
 * Mutable, nullable reply fields: status S, customer messages, the next action with its details,
 * page and menu data, an OnlineOrder and shipping costs.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * Because MainMenu and PossibleShippingCosts are arrays, the generated equals and hashCode compare
 * them by reference, not by their contents.
 */
data class ValidateOmDataResponse (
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
    var OrderObject: OnlineOrder? = null,
    var PossibleShippingCosts: Array<ShippingCost>? = null

)
