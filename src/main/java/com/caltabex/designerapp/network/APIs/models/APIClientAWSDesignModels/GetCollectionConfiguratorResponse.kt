/*
 * Holds the reply for a collection configurator screen: status and messages, the next action, menu
 * and configurator arrays, image editing links, apply and cancel buttons, and prices as strings.
 * Every property is a nullable var defaulting to null, so an instance can be built empty and
 * filled field by field, and callers must null-check each value.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * The generated equals and hashCode compare the Array properties by reference, so two responses
 * whose arrays hold the same contents are unequal unless they share those arrays.
 */
data class GetCollectionConfiguratorResponse(
        var Message : String?  = null,
        var S : ResponseStatus? = null,
        var MessageToCustomer : String? = null,
        var NextActionType : ActionType? = null,
        var NextActionTypeInfo: String? = null,
        var NextActionTypeInfoObject: ResponseActionTypeInfo? = null,   // object
        var FallbackTargetUrl : String? = null,
        var PageTitle : String? = null,

        var MainMenu : Array<MenuItem>? = null,

        var LockView : LinkItemConfirm? = null,
        var Data : Array<ConfiguratorData>?  = null,
        var ContinueLabel : String? = null,

        var CollectionId : String? = null,
        var ImageUrl : String? = null,
        var EditImageButton : LinkItem? = null,
        var ImageEditorWithImageList: ImageEditorWithImageList? = null,

        var CollectionConfiguratorType: CollectionConfiguratorType? = null,
        var CategoryTabs : Array<ConfiguratorData>? = null,

        var ProjectKey : String? = null,

        var ApplyButton : LinkItem? = null,
        var CancelButton : LinkItem? = null,

        var ShoppingCartUrl : String? = null,
        var LabelChooseArticle : String? = null,
        var LabelChooseImages : String? = null,

        var Price : String? = null,
        var PriceInfo : LinkItem? = null,
        var PriceOriginal : String? = null,
        
        var ValidTo : String? = null
)
