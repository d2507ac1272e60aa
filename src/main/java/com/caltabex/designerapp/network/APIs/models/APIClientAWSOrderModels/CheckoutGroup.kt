/*
 * Models one checkout group from the server, with buttons, cart items and two content lists; every
 * field is nullable and defaults to null.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * Because of the array properties, the generated equals and hashCode compare those arrays by
 * reference, so two groups with equal contents can still be unequal.
 */
data class CheckoutGroup(
    var CloseButton: LinkItem? = null,
    var ConfirmButton: LinkItem? = null,
    var Content: Array<CheckoutGroupContent>? = null,
    var ExpandButton: LinkItem? = null,
    var Expanded: Boolean? = null,
    var ExpandedContent: Array<CheckoutGroupContent>? = null,
    var Id: Int? = null,
    var ShoppingCartItems: Array<ShoppingCartItem>? = null,
    var Title: String? = null,
    var Type: CheckoutGroupType? = null
)
