/*
 * Holds one response for a project preview view in a single mutable object, grouping status and
 * messages, next and startup action details, menus and links, designer modules, stage view,
 * pricing, delivery and label texts, and project and gallery identifiers.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Every property is nullable and defaults to null, so the class can be built with no arguments and
 * filled in later through its setters, and callers must null-check each value they read. The
 * generated equals and hashCode compare the Array properties MainMenu, Menu, UsedGalleryImageIds,
 * Tutorials and Content by reference rather than by their elements, and copy shares those arrays
 * instead of cloning them.
 */
data class GetProjectPreviewViewResponse (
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
    var Modules: DesignerModules? = null,
    var AddToShoppingCart: LinkItem? = null,
    var Back: LinkItem? = null,
    var DeliveryTimeInfo1: String? = null,
    var DeliveryTimeInfo2: String? = null,
    var GalleryCollectionId: String? = null,
    var ImageSelection: DesignerItemImageSelection? = null,
    var ImagesLocked: Boolean? = null,
    var LabelArticle: String? = null,
    var LabelDimensions: String? = null,
    var LabelContentResponsible: String? = null,
    var LabelNoImagesAllowed: String? = null,
    var LegalInfo: LinkItem? = null,
    var Menu: Array<LinkItem>? = null,
    var PageIndex: Int? = null,
    var Price: String? = null,
    var PriceInfo: LinkItem? = null,
    var PriceOriginal: String? = null,
    var ProjectId: String? = null,
    var ProjectTitle: String? = null,
    var RedirectToIndex: Int? = null,
    var ShoppingCart: LinkItem? = null,
    var StageView: StageView? = null,
    var StartupActionType: ActionType? = null,
    var StartupActionTypeInfo: String? = null,
    var StartupActionTypeInfoObject: ResponseActionTypeInfo? = null,
    var ValidTo: String? = null,
    var UsedGalleryImageIds: Array<String>? = null,
    var Tutorials: Array<ContentItem>? = null,
    var LabelTutorialDontShowAgain: String? = null,
    var Content: Array<CheckoutGroupContent>? = null,
    var ReportContentButton: LinkItem? = null
)
