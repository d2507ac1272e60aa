/*
 * Holds the data for one screen that edits bulk-ordered images. It covers status and messages, a
 * follow-up action and fallback URL, page labels, buttons, menu and configurator entries, and the
 * images with their quantity and sliding-scale prices. It also carries the ids of the previous and
 * next image. The class has no behaviour of its own, and every property is a nullable var that
 * defaults to null.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Because every parameter has a default, the class can be created with no arguments and filled in
 * afterwards. The generated equals and hashCode compare the Array properties by reference, so two
 * instances holding arrays with equal contents are not equal. copy() shares the same array objects
 * rather than duplicating them.
 */
data class GetBulkOrdererImageEditorViewResponse(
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
        var ArticleProcessingType: ArticleProcessingType? = null,
        var CancelButton: LinkItem? = null,
        var ImageEditor: ImageEditor? = null,
        var PositionLabel: String? = null,
        var NextImageId: String? = null,
        var PreviousImageId: String? = null
)
