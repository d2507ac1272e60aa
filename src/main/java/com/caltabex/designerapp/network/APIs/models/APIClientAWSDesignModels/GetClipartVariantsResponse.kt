/*
 * Holds a status, customer and fallback messages, next-action details, page title, main menu, lock
 * view and an array of clipart variants with a related label.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Every property is a nullable var defaulting to null, so an instance can be built with no
 * arguments and filled later; the generated equals and hashCode compare the Array fields by
 * reference, not by contents.
 */
data class GetClipartVariantsResponse(var Message: String? = null,
                                      var S: ResponseStatus? = null,
                                      var MessageToCustomer: String? = null,
                                      var NextActionType: ActionType? = null,
                                      var NextActionTypeInfo: String? = null,
                                      var NextActionTypeInfoObject: ResponseActionTypeInfo? = null,
                                      var FallbackTargetUrl: String? = null,
                                      var PageTitle: String? = null,
                                      var MainMenu: Array<MenuItem>? = null,
                                      var LockView: LinkItemConfirm? = null,
                                      var Cliparts: Array<ClipartVariant>? = null,
                                      var NoClipartVariantsLabel: String? = null)
