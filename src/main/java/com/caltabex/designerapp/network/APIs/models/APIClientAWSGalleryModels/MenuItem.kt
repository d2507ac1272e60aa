/*
 * Describes one menu entry: its action type and info, avatar, texts, URL, link, languages, flags
 * and badge, all nullable with null defaults.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSGalleryModels

data class MenuItem(
    var ActionType : ActionType? = null,
    var ActionTypeInfo : String? = null,
    var ActionTypeInfoObject :ResponseActionTypeInfo? = null,
    var Avatar :Avatar? = null,
    var Name : String? = null,
    var Text : String? = null,
    var Url : String? = null,
    var LinkItem : LinkItem? = null,
    var Languages : Array<GetLanguagesResponseItem>? = null ,
    var IsSelected : Boolean? = null,
    var ToBottom : Boolean? = null,
    var BadgeCount : Int? = null,
    var BadgeType : BadgeType? = null,
    var Items : Array<MenuItem>? = null
)
