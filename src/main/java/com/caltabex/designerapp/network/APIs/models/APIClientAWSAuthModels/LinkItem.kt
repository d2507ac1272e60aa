/*
 * Describes one link or button, with its action and info, label, URL, new-tab, disabled, activated
 * and selected flags, type, states and an optional confirmation.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels

/**
 * Generated equality compares the States array by reference, not by its contents.
 */
data class LinkItem (var ActionType: ActionType? = null, var ActionTypeInfo: String? = null, var ActionTypeInfoObject: ResponseActionTypeInfo? = null,
                     var Activated: Boolean? = null, var Confirm: LinkItemConfirm? = null, var Data: String? = null, var Disabled: Boolean? = null,
                     var Label: String? = null, var OpenNewTab: Boolean? = null, var Type: LinkItemType? = null, var Url: String? = null,
                     var States: Array<LinkItemState>? = null, var IsSelected: Boolean? = null)
