/*
 * Holds one breadcrumb: id, name, action type with its string and object info, and optional
 * dropdown menu entries.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels

data class Breadcrumb(
    var Id: String? = null,
    var Name: String? = null,
    var ActionType: ActionType? = null,
    var ActionTypeInfo: String? = null,
    var ActionTypeInfoObject: ResponseActionTypeInfo? = null,
    var DropDownMenu: Array<CheckoutGroupContent>? = null,
)
