/*
 * Holds one collection preview tab as a mutable record of nullable values: title, background
 * image, content groups, button links, theme and image list types, breadcrumbs, item count,
 * navigator labels, and a follow-up action.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Every property defaults to null, so a call with no arguments is valid. The generated equals and
 * hashCode compare Array properties by reference, not by their elements.
 */
data class CollectionPreviewTab (
    var Title: String? = null,
    var BackgroundImageUrl:String? = null,
    var Content: Array<CheckoutGroupContent>? = null,
    var DeselectButton: LinkItem? = null,
    var SelectButton: LinkItem? = null,
    var AddToShoppingCartButton: LinkItem? = null,
    var ThemeType: ShareThemeType? = null,
    var ImageListType: ShareCollectionImageListType? = null,
    var Breadcrumbs: Array<Breadcrumb>? = null,
    var TotalItemCount: Int? = null,
    var LoadAllImages: Boolean? = null,
    var NavigatorPreviousLabel: String? = null,
    var NavigatorNextLabel: String? = null,
    var NavigatorPageLabel: String? = null,
    var NavigatorMaxPageLabel: String? = null,
    var Hash: String? = null,
    var ProfileName: String? = null,
    var LabelContentResponsible: String? = null,
    var NextActionType: ActionType? = null,
    var NextActionTypeInfo: String? = null,
    var NextActionTypeInfoObject: ResponseActionTypeInfo? = null
)
