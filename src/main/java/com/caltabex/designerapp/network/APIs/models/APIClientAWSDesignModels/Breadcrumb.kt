/*
 * Holds one breadcrumb entry: an id, a name, an action type with its info, and an optional
 * drop-down menu.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Data class equality compares DropDownMenu arrays by reference, not by their contents.
 */
data class Breadcrumb (
    var Id: String? = null,
    var  Name: String? = null,
    var  ActionType: ActionType? = null,
    var  ActionTypeInfo: String? = null,
    var  ActionTypeInfoObject: ResponseActionTypeInfo? = null,
    var  DropDownMenu: Array<CheckoutGroupContent>? = null)
