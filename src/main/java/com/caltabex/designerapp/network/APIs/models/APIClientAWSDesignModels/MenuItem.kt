/*
 * Describes one menu entry, which nests child entries of the same type through Items, forming a
 * tree of any depth.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Every property defaults to null, so MenuItem() builds an empty entry, and generated equals
 * compares the Languages and Items arrays by identity, not content.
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
    var Items: Array<MenuItem>? =null,
)
