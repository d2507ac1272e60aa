/*
 * Describes one link as mutable nullable properties; each defaults to null, so LinkItem() builds
 * an empty item to fill field by field.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels

/**
 * The generated equals compares States by array reference, so copies holding equal but separate
 * arrays are unequal.
 */
data class LinkItem(
    var ActionType: ActionType? = null,
    var ActionTypeInfo: String? = null,
    var ActionTypeInfoObject: ResponseActionTypeInfo? = null,
    var Activated: Boolean? = null,
    var Confirm: LinkItemConfirm? = null,
    var Data: String? = null,
    var Disabled: Boolean? = null,
    var Label: String? = null, // Label of link, can be null
    var OpenNewTab: Boolean? = null,
    var Type: LinkItemType? = null,
    var Url: String? = null,
    var States: Array<LinkItemState>? = null,
    var IsSelected: Boolean? = null
)
