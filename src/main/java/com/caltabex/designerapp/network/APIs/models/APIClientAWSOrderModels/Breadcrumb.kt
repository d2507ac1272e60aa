/*
 * Holds one breadcrumb entry: an id and name, action type and action details, and an optional
 * drop-down menu.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

data class Breadcrumb (
    var Id: String? = null,
    var Name: String? = null,
    var ActionType: ActionType? = null,
    var ActionTypeInfo: String? = null,
    var ActionTypeInfoObject: ResponseActionTypeInfo? = null,
    var DropDownMenu: Array<CheckoutGroupContent>? = null
)
