/*
 * Carries a set of nullable request values: shared settings such as date, time zone, version,
 * token and output types, and a comment id with content groups and share credentials.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Every property is a var that defaults to null, so a caller can build an empty instance and set
 * only the fields it needs.
 */
data class EditCommentRequest(
    //base request params
    var ISODate: String? = null,
    var TimeZone: Float? = null,
    var RequestVersion: Int? = null,
    var InstanceId: String? = null,
    var FilterSpecificProperties: Boolean? = null,
    var Identifier: String? = null,
    var Language: String? = null,
    var PageOutputType: PageOutputType? = null,
    var PlatformType: PlatformType? = null,
    var ProjectKey: String? = null,
    var Properties: String? = null,
    var StringOutputType: StringOutputType? = null,
    var Token: String? = null,
    var CommentId: String? = null,
    var Content: Array<CheckoutGroupContent>? = null,
    var ShareHash: String? = null,
    var Password: String? = null
)
