/*
 * Carries one page-count view response: messaging and next-action fields, navigation links,
 * images, a scale and the list of selectable page-count options.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * All properties are nullable and default to null, so the class can be built with no arguments;
 * the generated equals compares the MainMenu and PageCounts arrays by reference.
 */
data class GetPageCountViewResponse (

    var Message :String? =null,


    var S :ResponseStatus? =null,


    var MessageToCustomer :String? =null,


    var NextActionType :ActionType? =null,


    var NextActionTypeInfo :String? =null,


    var NextActionTypeInfoObject :ResponseActionTypeInfo? =null,


    var FallbackTargetUrl :String? =null,


    var PageTitle :String? =null,


    var MainMenu :Array<MenuItem>? =null,


    var LockView :LinkItemConfirm? =null,


    var BackButton :LinkItem? =null,


    var BackImage :String? =null,


    var BasePageCount :Int? =null,


    var FrontImage :String? =null,


    var LabelAllPageCounts :String? =null,


    var PageCounts :Array<GetPageCountViewResponsePageCount>? =null,


    var PagesImage :String? =null,


    var Scale :Float? =null,


    var SelectButton :LinkItem? =null,


    var Title :String? =null

)
