/*
 * Holds a decoded reply to a space quota calculation, with status, next-action, page and menu
 * fields plus Data and UsedInMB; every property is nullable with a null default, so missing JSON
 * keys stay null.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSGalleryModels

data class CalculateSpaceQuotaResponse(

        var Message : String? = null,

        var S : ResponseStatus? = null,
        var MessageToCustomer : String? = null,

        var NextActionType : ActionType? = null,
        var NextActionTypeInfo : String? = null,
        var NextActionTypeInfoObject : ResponseActionTypeInfo? = null,

        var FallbackTargetUrl : String? = null,

        var PageTitle : String? = null,
        var MainMenu : Array<MenuItem>? = null,
        var LockView : LinkItemConfirm? = null,

        var Data : String? = null,

        var UsedInMB : Int? = null


)
