/*
 * Holds the data for a bulk orderer's article-selection screen: status and messages, the next
 * action to take, page title and navigation buttons, configurator data, images, display labels,
 * quantity, sliding-scale prices and processing type. Every property is nullable and defaults to
 * null, so the no-argument constructor gives an instance with all fields unset.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * The generated equals and hashCode compare the Array properties by reference, so two responses
 * with equal array contents but different array instances are not equal.
 */
data class GetBulkOrdererArticleSelectionResponse (

    var Message: String? = null,
    var S: ResponseStatus? = null,
    var MessageToCustomer: String? = null,
    var NextActionType: ActionType? = null,
    var NextActionTypeInfo: String? = null,
    var NextActionTypeInfoObject: ResponseActionTypeInfo? = null,
    var FallbackTargetUrl: String?  = null,

    var PageTitle: String? = null,

    var MainMenu: Array<MenuItem>? = null,
    var LockView: LinkItemConfirm? = null,
    var ApplyButton: LinkItem? = null,
    var BackButton: LinkItem? = null,

    var Configurator: Array<ConfiguratorData>? = null,
    var ConfiguratorList: Array<ConfiguratorData>? = null,
    var Images: Array<BulkOrdererImage>? = null,

    var IndividualSizeImageIds: Array<String>? = null,

    var LabelDeselect: String? = null,
    var LabelEdit: String? = null,
    var LabelQuantity: String? = null,
    var LabelRemoveSelected: String? = null,
    var LabelSelectAll: String? = null,
    var Quantity: Int? = null,
    var SlidingScalePrices: BulkOrdererSlidingScalePrices? = null,
    var CategoryID: String? = null,
    var LabelChooseArticle: String? = null,
    var LabelChooseImages: String? = null,
    var ArticleProcessingType: ArticleProcessingType? = null

)
