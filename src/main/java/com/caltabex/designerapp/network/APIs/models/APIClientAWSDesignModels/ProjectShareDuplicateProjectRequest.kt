package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * All ten fields are optional and null by default, so callers fill only what they have. Generated
 * equals and hashCode compare every field.
 */
data class ProjectShareDuplicateProjectRequest
(
    var ISODate: String? = null, // String : ISODate
    var TimeZone: Float? = null, // Float : TimeZone
    var RequestVersion: Int? = null, // Int : RequestVersion
    var InstanceId: String? = null, // String : InstanceId
    var Token: String? = null, // String : Token
    var Language: String? = null, // String : Language
    var Identifier: String? = null, // String : Identifier
    var PlatformType: PlatformType? = null, // PlatformType : PlatformType
    var StringOutputType: StringOutputType? = null, // StringOutputType : StringOutputType
    var ProjectKey: String? = null, // String : ProjectKey
)
