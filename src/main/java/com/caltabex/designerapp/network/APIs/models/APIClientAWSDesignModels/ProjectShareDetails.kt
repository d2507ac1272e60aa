package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Every property is nullable and defaults to null, so an instance can be built with no arguments
 * and a value that was never set stays null instead of becoming false or 0. Equality and copy
 * cover all fourteen fields.
 */
data class ProjectShareDetails
(
    var ShareId: String? = null, // String : ShareId
    var SharedTitle: String? = null, // String : SharedTitle
    var Description: String? = null, // String : Description
    var ShareStatus: ShareStatus? = null, // ShareStatus : ShareStatus
    var ValidUntil: String? = null, // String : ValidUntil
    var HasPassword: Boolean? = null, // Boolean : HasPassword
    var AllowComments: Boolean? = null, // Boolean : AllowComments
    var AllowOrdering: Boolean? = null, // Boolean : AllowOrdering
    var AllowSelling: Boolean? = null, // Boolean : AllowSelling
    var SellingPrice: Float? = null, // Float : SellingPrice
    var SellingPriceType: Int? = null, // Int : SellingPriceType
    var CanReshare: Boolean? = null, // Boolean : CanReshare
    var HasWatermark: Boolean? = null, // Boolean : HasWatermark
    var ShareUrl: String? = null, // String : ShareUrl
)
