/*
 * Holds one menu entry as a mutable data class; its Items array nests further MenuItem values, so
 * a whole menu forms a tree.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels

/**
 * All properties default to null. The generated equals compares the Languages and Items arrays by
 * reference, not by content.
 */
data class MenuItem(
    var ActionType: ActionType? = null,
    var ActionTypeInfo: String? = null,
    var ActionTypeInfoObject: ResponseActionTypeInfo? = null,
    var Avatar: Avatar? = null,
    var Name: String? = null,
    var Text: String? = null,
    var Url: String? = null,
    var LinkItem: LinkItem? = null,
    var Languages: Array<GetLanguagesResponseItem>? = null,
    var IsSelected: Boolean? = null,
    var ToBottom: Boolean? = null,
    var BadgeCount: Int? = null,
    var BadgeType: BadgeType? = null,
    var Items: Array<MenuItem>? = null
)
