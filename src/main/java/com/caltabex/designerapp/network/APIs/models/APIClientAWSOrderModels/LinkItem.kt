/*
 * Describes one link entry: its label, Url, action type and info, disabled, activated and selected
 * flags, states and optional confirmation.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * Can nest through Confirm, whose yes and no buttons are LinkItems themselves.
 */
data class LinkItem(
    var ActionType:ActionType? = null,
    var ActionTypeInfo:String? = null  ,
    var ActionTypeInfoObject:ResponseActionTypeInfo? = null ,
    var Activated:Boolean? = null ,
    var Confirm:LinkItemConfirm? = null ,
    var Data:String? = null ,
    var Disabled:Boolean? = null  ,
    var Label:String? = null  ,
    var OpenNewTab:Boolean? = null ,
    var Type:LinkItemType? = null ,
    var Url:String? = null  ,
    var States:Array<LinkItemState>? = null ,
    var IsSelected:Boolean? = null
)
