package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Every property is nullable and defaults to null, so an instance can be built with no arguments
 * and only the needed fields set. Equality and hashCode compare TextUids by array reference, not
 * by its contents, so two requests listing the same identifiers in separate arrays are not equal.
 */
data class RemoveTextsRequest(
    // Contains information on the sent ISO Date.
    var ISODate: String? = null,
    // Contains information about the TimeZone.
    var TimeZone: Float? = null,
    // Contains the Request Version number.
    var RequestVersion: Int? = null,
    // Contains information about the Instance ID.
    var InstanceId: String? = null,
    // Flag which indicates if specific properties should get filtered.
    var FilterSpecificProperties: Boolean? = null,
    // Contains information about the Identifier.
    var Identifier: String? = null,
    // Contains information about the Language.
    var Language: String? = null,
    // Contains the enum value which determines the type of page output.
    var PageOutputType: PageOutputType? = null,
    // Contains the Platform from which the request was sent.
    var PlatformType: PlatformType? = null,
    // Contains information about the ProjectKey.
    var ProjectKey: String? = null,
    // Contains the Properties sent with the request.
    var Properties: String? = null,
    // Contains the enum value which determines the type of string output.
    var StringOutputType: StringOutputType? = null,
    // Contains the Token to send with the request.
    var Token: String? = null,
    // Index of the page.
    var PageIndex: Int? = null,
    // Contains information about the SubItemId
    var SubItemId: String? = null,
    // Contains the text unique identifiers which should get removed.
    var TextUids: Array<String>? = null
)
