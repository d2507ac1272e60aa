/*
 * Holds a server reply as a mutable data class whose fields all default to null, so any field
 * missing from the reply stays null. The listing itself sits in Data; the other fields carry
 * status, messages, next-action hints, a menu, tutorials and search-bar content.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * MainMenu and Tutorials are arrays, so the generated equals and hashCode compare them by
 * reference, not by contents.
 */
data class GetCategoriesResponse(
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
        var ContinueLastProject: CheckoutGroupContent? = null
) {}
