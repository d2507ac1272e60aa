/*
 * Holds a cockpit filter view response in one mutable data class; every property is nullable with
 * a null default, so it can be built without arguments and any field may be absent.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * MainMenu and Content are arrays, so the generated equals and hashCode compare them by reference,
 * not by their elements.
 */
data class CockpitGetFilterViewResponse(var Message: String? = null,
                                        var S: ResponseStatus? = null,
                                        var MessageToCustomer: String? = null,
                                        var NextActionType: ActionType? = null,
                                        var NextActionTypeInfo: String? = null,
                                        var NextActionTypeInfoObject: ResponseActionTypeInfo? = null,
                                        var FallbackTargetUrl: String? = null,
                                        var PageTitle: String?=null,
                                        var MainMenu: Array<MenuItem>? = null,
                                        var LockView: LinkItemConfirm? = null,
                                        var Content: Array<CheckoutGroupContent>? = null,
                                        var BackButton: LinkItem? = null
)
