/*
 * Holds one shopping cart entry as a flat set of mutable, nullable values, and can nest further
 * entries of the same type through SubItems.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels

/**
 * Every property defaults to null, so an instance can be built with no arguments and filled in
 * afterwards; a value that is never set stays null, not zero or false. The generated equals,
 * hashCode and copy compare the Menu and SubItems arrays by reference, so items whose arrays have
 * equal contents still compare unequal, and a copy shares its arrays with the source.
 */
data class ShoppingCartItem(
    var CategoryId: String? = null,
    var DeliveryTimeInfo1: String? = null,
    var DeliveryTimeInfo2: String? = null,
    var ImageUrl: String? = null,
    var IsDeleteAvailable: Boolean? = null,
    var IsEditAvailable: Boolean? = null,
    var IsProjectUnchecked: Boolean? = null,
    var IsQuantityChangeable: Boolean? = null,
    var LabelArticle: String? = null,
    var LabelArticleDetail: String? = null,
    var LabelHeaderQuantity: String? = null,
    var LabelHeaderSinglePrice: String? = null,
    var LabelHeaderTotalPrice: String? = null,
    var LabelPromotionSavings: String? = null,
    var LabelPromotionValidTo: String? = null,
    var LabelQuantity: String? = null,
    var LabelWarning: String? = null,
    var LabelWarningAction: String? = null,
    var LabelWarningInfo: String? = null,
    var Menu: Array<LinkItem>? = null,
    var ProjectKey: String? = null,
    var ProjectTitle: String? = null,
    var ProjectType: OrderProjectMetadataProjectType? = null,
    var Quantity: Int? = null,
    var QuantityMax: Int? = null,
    var QuantityMin: Int? = null,
    var SinglePrice: String? = null,
    var SinglePriceOriginal: String? = null,
    var SubItems: Array<ShoppingCartItem>? = null,
    var TotalPrice: String? = null,
    var TotalPriceOriginal: String? = null,
    var Type: ShoppingCartItemType? = null,
    var Id: String? = null,
    var ChangeArticleButton: LinkItem? = null
)
