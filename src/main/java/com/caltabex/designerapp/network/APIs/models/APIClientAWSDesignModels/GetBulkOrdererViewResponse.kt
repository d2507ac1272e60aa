/*
 * Holds one bulk-orderer view response: status and messages with a follow-up action, the page's
 * title, menu, links, articles, labels and prices, a startup action, delivery text and flags.
 * Every property is a nullable var defaulting to null, so an instance can be built empty and
 * filled field by field.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * MainMenu and Articles are arrays, so the generated equals and hashCode compare them by
 * reference. Two responses with equal array contents in different array instances are unequal.
 */
data class GetBulkOrdererViewResponse (
    var Message: String? = null,
    var S: ResponseStatus? = null,
    var MessageToCustomer: String? = null,
    var NextActionType: ActionType? = null,
    var NextActionTypeInfo: String? = null,
    var NextActionTypeInfoObject: ResponseActionTypeInfo? = null,

    var FallbackTargetUrl: String? = null,
    var PageTitle: String? = null,
    var MainMenu: Array<MenuItem>? = null,
    var LockView: LinkItemConfirm? = null,
    var AddToShoppingCart: LinkItem? = null,
    var Articles: Array<BulkOrdererArticle>? = null,
    var Back: LinkItem? = null,
    var ImageSelection: DesignerItemImageSelection? = null,
    var LabelAddImages: String? = null,
    var LabelDeselect: String? = null,
    var LabelEdit: String? = null,
    var LabelEditArticle: String? = null,
    var LabelRemoveSelected: String? = null,
    var LabelSelectAll: String? = null,
    var LegalInfo: LinkItem? = null,
    var Price: String? = null,
    var PriceInfo: LinkItem? = null,
    var PriceOriginal: String? = null,
    var QuantityLabel: String? = null,
    var ShoppingCart: LinkItem? = null,

    var StartupActionType: ActionType? = null,
    var StartupActionInfo: String? = null,
    var StartupActionInfoObject: ResponseActionTypeInfo? = null,

    var DeliveryTimeInfo1: String? = null,
    var DeliveryTimeInfo2: String? = null,

    var Initial: Boolean? = null,
    var ArticleProcessingType: ArticleProcessingType? = null,
    var CategoryId: String? = null,

    var ValidTo: String? = null)
