package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Every field is nullable and defaults to null, so an instance can be created empty and filled in
 * field by field. ProjectKey and ShareId may also stay null.
 */
data class ProjectShareDeleteRequest(
    var ISODate: String?=null,
// The time the request was made.
    var TimeZone: Float?=null,
// The current TimeZone for the request.
    var RequestVersion: Int?=null,
// reserved field.
    var InstanceId: String?=null,
// The designer Instance Id for the session.
    var Token: String?=null,
// The session Token of this user to the design service.
    var Language: String?=null,
// The language used by the client to display strings.
    var Identifier: String?=null,
// Reserved field.
    var PlatformType: PlatformType?=null,
// The Platform the call is from.
    var StringOutputType: StringOutputType?=null,
// Defines the formatting of the strings returned by the server.
    var ProjectKey: String?=null,
// The Project Key of the shared Project.
    var ShareId: String?=null
// The share Id to delete.
)
