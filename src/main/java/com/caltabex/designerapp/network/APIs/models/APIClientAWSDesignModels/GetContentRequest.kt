/*
 * Carries a content request's parameters as one mutable value; every property is nullable and
 * defaults to null, so callers set only the fields they need.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * As a data class, its equality and copy() cover all sixteen properties.
 */
data class GetContentRequest(
    var ISODate: String? = null,
    var TimeZone: Float? = null,
    var RequestVersion: Int? = null,
    var InstanceId: String? = null,
    var ArticleGroupMain: String? = null,
    var ClientInfoType: ClientInfoType? = null,
    var DontUseCache: Boolean? = null,
    var GetAll: Boolean? = null,
    var ImageFormats: String? = null,
    var Language: String? = null,
    var StringOutputType: StringOutputType? = null,
    var ResellerId: String? = null,
    var OmrcResellerId: String? = null,
    var Identifier: String? = null,
    var Token: String? = null,
    var CollectionId: String? = null
)
