/*
 * Describes one checkout group: its title and type, its content and the extra content shown when
 * expanded, its cart items, and its close, confirm and expand buttons.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels

data class CheckoutGroup (
    var CloseButton: LinkItem? = null,
    var ConfirmButton: LinkItem? = null,
    var Content: Array<CheckoutGroupContent>? = null,
    var ExpandButton: LinkItem? = null,
    var Expanded: Boolean? = null,
    var ExpandedContent: Array<CheckoutGroupContent>? = null,
    var Id: Int? = null,
    var ShoppingCartItems: Array<ShoppingCartItem>? = null,
    var Title: String? = null,
    var Type: CheckoutGroupType ? = null
)
