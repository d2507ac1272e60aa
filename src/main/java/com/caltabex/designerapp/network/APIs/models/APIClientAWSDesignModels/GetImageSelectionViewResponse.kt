/*
 * Holds one response for the image selection view: the status and message fields, the next action
 * to take, the page title and menu, the buttons, many display labels, the image sources and the
 * minimum and maximum image counts. Every property is a nullable var that defaults to null, so an
 * instance can be built with no arguments and filled in field by field.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * The generated equals and hashCode compare the Array properties by reference, not by content, so
 * two responses with equal menus, sources, views or used-image counts match only if they share the
 * same array instances. copy() also shares those arrays.
 */
data class GetImageSelectionViewResponse(
    var Message: String? = null,
    var S: ResponseStatus? = null,
    var MessageToCustomer: String? = null, //Optional user friendly info to display to customer.
    var NextActionType: ActionType? = null,
    var NextActionTypeInfo: String? = null,
    var NextActionTypeInfoObject: ResponseActionTypeInfo? = null,
    var FallbackTargetUrl: String? = null,
    var PageTitle: String? = null,
    var MainMenu: Array<MenuItem>? = null,
    var LockView: LinkItemConfirm? = null,
    var ProjectKey: String? = null,
    var AddImagesButton: LinkItem? = null,
    var AddMoreImagesButton: LinkItem? = null,
    var CloseAfterSelection: Boolean? = null,
    var CloseButton: LinkItem? = null,
    var FinishButton: LinkItem? = null,
    var GalleryCollectionId: String? = null,
    var ImageSources: Array<DesignerImageSource>? = null,
    var ImageSourceWindow: DesignerImageSourceWindow? = null,
    var LabelAddImages: String? = null,
    var LabelDeselect: String? = null,
    var LabelDragPhotosHere: String? = null,
    var LabelSetMainImage: String? = null,
    var LabelFileName: String? = null,
    var LabelImageCreationDate: String? = null,
    var LabelImageDate: String? = null,
    var LabelImageHeight: String? = null,
    var LabelImageWidth: String? = null,
    var LabelImportingImages: String? = null,
    var LabelMinimumNumberOfImages: String? = null,
    var LabelMaximumNumberOfImages: String? = null,
    var LabelNumberOfImages: String? = null,
    var LabelOr: String? = null,
    var LabelRemoveImages: String? = null,
    var LabelSelectAll: String? = null,
    var LabelStorageFull: String? = null,
    var LabelSortingOrder: String? = null,
    var LabelZoom: String? = null,
    var MaximumImageCount: Int? = null,
    var MinimumImageCount: Int? = null,
    var ViewType: Array<DesignerItemFileBrowserView>? = null,
    var UsedGalleryImages: Array<CountByIdItem>? = null,
)
