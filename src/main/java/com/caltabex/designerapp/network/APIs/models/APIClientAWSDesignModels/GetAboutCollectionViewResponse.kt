/*
 * Holds one response's data as plain mutable properties: status and message text, a follow-up
 * action with its details, page title, menu, tabs, legal and social-media links, content groups
 * and a hash.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Every property is a nullable var defaulting to null, so an instance can be built with no
 * arguments and filled in later; the generated equals and hashCode compare the Array properties by
 * reference, not by their elements.
 */
data class GetAboutCollectionViewResponse(
    var Message:String?=null,
    var S:ResponseStatus?=null,
    var MessageToCustomer:String?=null,
    var NextActionType:ActionType ?=null,

    var NextActionTypeInfo:String?=null,
    var NextActionTypeInfoObject:ResponseActionTypeInfo?=null,

    var FallbackTargetUrl:String?=null,

    var PageTitle:String?=null,
    var MainMenu:Array<MenuItem>?=null,
    var LockView:LinkItemConfirm?=null,
    var LogoUrl:String?=null,
    var Tabs:Array<CollectionPreviewTab>?=null,
    var ShoppingCartButton:LinkItem?=null,
    var Imprint:LinkItem?=null,
    var TermsAndConditions:LinkItem?=null,

    var PrivacyPolicy:LinkItem?=null,
    var LabelSocialMedia:String?=null,
    var SocialMedia:Array<SocialMediaSource>?=null,
    var Content:Array<CheckoutGroupContent>?=null,
    var LabelContentResponsible:String?=null,
    var Hash:String?=null
) {
}
