/*
 * Carries a request to delete the comment named by CommentId, together with request context such
 * as date, time zone, version, instance, language, output types, platform, project key and token.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * All fourteen properties default to null, so callers set only the fields they need, and the data
 * class compares instances by all of them.
 */
data class DeleteCommentRequest(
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
    var CommentId: String? = null
)
