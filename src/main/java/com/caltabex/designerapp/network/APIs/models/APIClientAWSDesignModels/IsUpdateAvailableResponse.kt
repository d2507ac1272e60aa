/*
 * Holds one reply as twelve mutable properties, all nullable and defaulting to null, so any subset
 * can be left unset or filled by assignment later.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * As a data class, equals and hashCode compare MainMenu by array reference, not by element
 * contents.
 */
data class IsUpdateAvailableResponse (
    var Message:String? = null,
    var S: ResponseStatus? = null,
    var MessageToCustomer: String? = null,
    var NextActionType:ActionType? = null,
    var NextActionTypeInfo:String? = null,
    var NextActionTypeInfoObject:ResponseActionTypeInfo? = null,
    var FallbackTargetUrl:String? = null,
    var PageTitle:String? = null,
    var MainMenu:Array<MenuItem>? = null,
    var LockView: LinkItemConfirm? = null,
    var Result: IsUpdateAvailableResult? = null,
    var Text :String? = null
) {

}
