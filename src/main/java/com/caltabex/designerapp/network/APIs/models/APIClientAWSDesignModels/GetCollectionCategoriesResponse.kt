/*
 * Holds the reply to a request for a collection's categories: a status and messages, a suggested
 * next action, menus and tutorials, the category data and tabs, and details for resuming the last
 * project or editing images.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Every property is a nullable var that defaults to null, so an instance can be built empty and
 * filled later. The generated equals and hashCode compare the Array properties by reference, not
 * by content.
 */
data class GetCollectionCategoriesResponse(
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
    var Data: GetCategoriesResponseData? = null,
    var ArticleSelectionType: ArticleSelectionType? = null,
    var SearchBar: CheckoutGroupContent? = null,
    var Tutorials: Array<ContentItem>? = null,
    var LabelTutorialDontShowAgain: String? = null,
    var CollectionId: String? = null,
    var LabelContinueLastProject: String? = null,
    var ContinueLastProject: CheckoutGroupContent? = null,
    var ProjectKey: String? = null,
    var ImageUrl: String? = null,
    var ImageEditorWithImageList: ImageEditorWithImageList? = null,
    var CategoryTabs: Array<ConfiguratorData>? = null
)
