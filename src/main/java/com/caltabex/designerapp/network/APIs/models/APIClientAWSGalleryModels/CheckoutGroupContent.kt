/*
 * Models one node of a checkout group's content as a set of optional properties, each nullable and
 * defaulting to null, so any subset can be filled in. Nodes nest into a tree, because Content and
 * Header each hold further instances of this same type.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSGalleryModels

/**
 * With every parameter defaulted, the JVM also gets a no-argument constructor. The generated
 * equals and hashCode compare the Content and Header arrays by reference, not element by element,
 * while ParameterColumns is compared by its entries. Since every property is a var, changing one
 * after a node is stored in a hash set or used as a map key changes its hashCode.
 */
data class CheckoutGroupContent(
    var ActionType: ActionType? = null,
    var ActionTypeInfo: String? = null,
    var ActionTypeInfoObject: ResponseActionTypeInfo? = null,
    var AutoComplete: String? = null,
    var Content: Array<CheckoutGroupContent>? = null,
    var DisableAutoCorrection: Boolean? = null,
    var DisplayType: CheckoutGroupContentDisplayType? = null,
    var EditButton: LinkItem? = null,
    var Confirm: LinkItemConfirm? = null,
    var Error: String? = null,
    var Key: String? = null,
    var MaxChars: Int? = null,
    var Name: String? = null,
    var Prompt: String? = null,
    var Required: Boolean? = null,
    var Selected: Boolean? = null,
    var Text: String? = null,
    var Title: String? = null,
    var Label: String? = null,
    var Type: CheckoutGroupContentType? = null,
    var Url: String? = null,
    var UrlZoom: String? = null,
    var MimeType: String? = null,
    var Align: CheckoutGroupContentAlignType? = null,
    var BadgeCount: Int? = null,
    var BadgeType: BadgeType? = null,
    var Width: Int? = null,
    var Height: Int? = null,
    var GroupName: String? = null,
    var StyleType: CheckoutGroupContentStyleType? = null,
    var Value: String? = null,
    var Background: String? = null,
    var Minimum: Float? = null,
    var Maximum: Float? = null,
    var Hidden: Boolean? = null,
    var Disabled: Boolean? = null,
    var ColumnName: String? = null,
    var Header: Array<CheckoutGroupContent>? = null,
    var ParameterColumns: Map<String,String>? = null,
    var OrderBy: OrderBy? = null,
    var LastClickedOn: String? = null,
    var TableType: CheckoutGroupContentTableType? = null,
    var Currency: String? = null,
    var Culture: String? = null,
    var FractionalDigits: Int? = null,
    var HideUpDownButtons: Boolean? = null,
    var LabelShowAll: String? = null,
    var LabelShowLess: String? = null,
    var PreviousData: String? = null,
    var Description: String? = null,
    var DescriptionPopUpButtonLabel: String? = null
)
