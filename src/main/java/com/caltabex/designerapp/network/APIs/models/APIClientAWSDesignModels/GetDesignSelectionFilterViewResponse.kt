/*
 * Mutable value object for one response: a status S, messages, a next action with its info, a
 * fallback URL, page title, main menu, lock view and content groups.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Any property never set stays null, and both arrays allow null elements, so readers must check
 * the array and each entry.
 */
data class GetDesignSelectionFilterViewResponse(var Message: String? = null,
                                                var S: ResponseStatus? = null,
                                                var MessageToCustomer: String? = null,
                                                var NextActionType: ActionType? = null,
                                                var NextActionTypeInfo: String? = null,
                                                var NextActionTypeInfoObject: ResponseActionTypeInfo? = null,
                                                var FallbackTargetUrl: String? = null,
                                                var PageTitle: String? = null,
                                                var MainMenu: Array<MenuItem?>? = null,
                                                var LockView: LinkItemConfirm? = null,
                                                var Content: Array<CheckoutGroupContent?>? = null)
