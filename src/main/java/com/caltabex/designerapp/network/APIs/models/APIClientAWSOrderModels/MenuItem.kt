/*
 * Models one menu entry with its action, text, link, badge and selection fields, all nullable and
 * mutable.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * Items nests MenuItem arrays to form a tree; as Array properties, Items and Languages compare by
 * reference in the generated equals.
 */
data class MenuItem
    (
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
