/*
 * Holds a status reply as a flat set of nullable properties. Every property defaults to null, so
 * an instance can be built empty and filled in later.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * Because every parameter has a default, Kotlin also gives this class a no-argument constructor,
 * and any field that is never set stays null.
 */
data class HealthResponse (

    var Message : String? = null,
    var S : ResponseStatus? = null,
    var MessageToCustomer : String? = null,
    var NextActionType : ActionType? = null,
    var NextActionTypeInfo : String?= null,
    var NextActionTypeInfoObject: ResponseActionTypeInfo? = null,
    var FallbackTargetUrl : String?= null,
    var PageTitle : String? = null,
    var MainMenu : Array<MenuItem>? = null,
    var LockView : LinkItemConfirm? = null,
    var IsAvailable : Boolean? = null,
    var BuildInfo : BuildInfo? = null,
    var Info : String? = null,
    var Enviroment : String? = null,
    var Instance : String? = null,
)
