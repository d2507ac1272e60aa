/*
 * Describes one menu entry: its action and action details, avatar, name, text and link, languages,
 * selection and placement flags, badge count and type, and child entries, which are MenuItem
 * values again so a menu forms a tree.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels

/**
 * Every property is mutable and defaults to null, so a partly filled entry is valid; equals and
 * hashCode compare the Array properties by reference, not by contents.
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
