/*
 * Carries the parameters of a comment overview request as sixteen mutable, nullable fields, all
 * null by default, so callers set only the values they need.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

data class CommentOverviewRequest(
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
    var PageIndex: Int? = null,
    var ShareHash: String? = null,
    var Password: String? = null

)
