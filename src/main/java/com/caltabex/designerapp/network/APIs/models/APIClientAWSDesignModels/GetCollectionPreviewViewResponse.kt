/*
 * Holds the reply for a collection preview view: status and next-action fields, then page content
 * such as title, menu, tabs, legal links, social media and content groups. Every property is a
 * nullable var defaulting to null, so an instance can be built with no arguments and filled in
 * field by field.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * As a data class, its equals, hashCode and copy cover every listed property, and the Array
 * properties compare by reference, not element by element.
 */
data class GetCollectionPreviewViewResponse(
    var Message: String? = null,
    var S: ResponseStatus? = null,
    var MessageToCustomer: String? = null,
    var NextActionType: ActionType? = null,
    var NextActionTypeInfo: String? = null,
    var NextActionTypeInfoObject: ResponseActionTypeInfo? = null,
    var FallbackTargetUrl: String? = null,

    /// <summary>
    /// Headline on top of the page
    /// </summary>
    var PageTitle: String? = null,

    var MainMenu: Array<MenuItem>? = null,
            var LockView: LinkItemConfirm? = null,
    var LogoUrl: String? = null,
    var Tabs: Array<CollectionPreviewTab>? = null,
            var ShoppingCartButton: LinkItem? = null,
    var Imprint: LinkItem? = null,
    var TermsAndConditions: LinkItem? = null,
    var PrivacyPolicy: LinkItem? = null,
    var LabelSocialMedia: String? = null,
            var SocialMedia: Array<SocialMediaSource>? = null,
            var Content: Array<CheckoutGroupContent>? = null,
    var LabelContentResponsible: String? = null,
)
