/*
 * Describes one link: the action it triggers, its URL and data, label, confirmation, state flags
 * and alternative states.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSGalleryModels

/**
 * All properties are nullable with null defaults; States is an array, so equals and hashCode use
 * its reference, not contents.
 */
data class LinkItem(
    var ActionType: ActionType? = null,
    var ActionTypeInfo: String? = null,
    var ActionTypeInfoObject: ResponseActionTypeInfo? = null,
    var Activated: Boolean? = null,
    var Confirm: LinkItemConfirm? = null,
    var Data: String? = null,
    var Disabled: Boolean? = null,
    var Label: String? = null,
    var OpenNewTab: Boolean? = null,
    var Type: LinkItemType? = null,
    var Url: String? = null,
    var States: Array<LinkItemState>? = null,
    var IsSelected: Boolean? = null
)
