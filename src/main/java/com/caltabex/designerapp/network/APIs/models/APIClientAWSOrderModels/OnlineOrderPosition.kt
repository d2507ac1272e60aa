/*
 * Holds one position of an online order as a mutable record. Every property is nullable and
 * defaults to null, so an instance can be created empty and filled field by field. Amounts and tax
 * are Float values, and nested objects carry download items, the order project and position
 * metadata.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * The generated equals and hashCode compare DownloadItems by array reference, not by content. So
 * two positions whose items match but sit in different arrays are unequal.
 */
data class OnlineOrderPosition(
    var Id: String? = null,
    var OrderId: String? = null,
    var OrderprojectId: String? = null,
    var Position: Int? = null,
    var ArticleNumber: String? = null,
    var Quantity: Int? = null,
    var Title: String? = null,
    var AmountSingle: Float? = null,
    var AmountSingleOriginal: Float? = null,
    var AmountTotal: Float? = null,
    var AmountTotalOriginal: Float? = null,
    var AmountTax: Float? = null,
    var Tax: Float? = null,
    var CouponCode: String? = null,
    var CouponAmount: Float? = null,
    var CreatedBy: String? = null,
    var CreatedOn: String? = null,
    var ModifiedBy: String? = null,
    var ModifiedOn: String? = null,
    var ParentId: String? = null,
    var ArticleId: String? = null,
    var ArticleName: String? = null,
    var IsParent: Boolean? = null,
    var PriceArticleId: String? = null,
    var PriceArticleNumber: String? = null,
    var JsonProjectMetadata: String? = null,
    var Description: String? = null,
    var BaseArticleId: String? = null,
    var ArticleGroup1: String? = null,
    var DownloadItems: Array<OnlineOrderPositionItem>? = null,
    var OnlineOrderProject: OnlineOrderProject? = null,
    var BackSidePrintImageUrl: String? = null,
    var BackSidePrintDescription: String? = null,
    var OrderProjectMetadata: OnlineOrderPositionMetadata? = null,
    var SvgCount: Int? = null,
)
