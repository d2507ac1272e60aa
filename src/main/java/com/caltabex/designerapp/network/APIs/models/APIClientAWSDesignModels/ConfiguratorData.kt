/*
 * Holds the data of one configurator node in a mutable data class whose properties all default to
 * null, so an instance can be built with no arguments and filled in field by field, and Children
 * nests further ConfiguratorData values to form a tree.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * The generated equals and hashCode compare the Array properties (Breadcrumbs, Children) by
 * reference, so two instances with equal array contents but separate array objects are not equal.
 * copy() is shallow, so a copy shares the same arrays and nested objects as the original.
 */
data class ConfiguratorData(
    var ArticleType: ArticleType? = null,
    var BackLabel: String? = null,
    var Breadcrumbs: Array<Breadcrumb>? = null,
    var Children: Array<ConfiguratorData>? = null,
    var Content: ConfiguratorContent? = null,
    var Disabled: Boolean? = null,
    var DisplayMode: ConfiguratorDisplayMode? = null,
    var EditButton: LinkItem? = null,
    var Error: String? = null,
    var ExpandButton: LinkItem? = null,
    var ForwardLabel: String? = null,
    var FractionalDigits: Int? = null,
    var Culture: String? = null,
    var Guid: String? = null,
    var Id: Int? = null,
    var Image: String? = null,
    var ImagePosition: ConfiguratorImagePosition? = null,
    var InitiallyExpanded: Boolean? = null,
    var PageHeight1: Float? = null,
    var PageWidth1: Float? = null,
    var Price: String? = null,
    var PriceInfoText: String? = null,
    var PriceInfoURL: String? = null,
    var PriceOriginal: String? = null,
    var PromotionLabel: String? = null,
    var BackgroundColor: String? = null,
    var Prompt: String? = null,
    var Quantity: Int? = null,
    var QuantityMax: Int? = null,
    var QuantityMin: Int? = null,
    var Selected: Boolean? = null,
    var ShoppingCartButton: LinkItem? = null,
    var ShowAll: Boolean? = null,
    var State: ConfiguratorDataState? = null,
    var Text: String? = null,
    var ToolTipImage: String? = null,
    var ToolTipText: String? = null,
    var Type: ConfiguratorDataType? = null,
    var ValidTo: String? = null,
    var Warning: String? = null,
    var ActionType: ActionType? = null,
    var ActionTypeInfo: String? = null,
    var ActionTypeInfoObject: ResponseActionTypeInfo? = null
)
