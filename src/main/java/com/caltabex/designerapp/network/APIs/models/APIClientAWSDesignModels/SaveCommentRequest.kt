package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Property names are used as the JSON keys exactly as written, so renaming one changes the request
 * body. With Gson's default settings, properties left null are left out. Content is an array, so
 * equals and hashCode compare it by reference, not by its elements.
 */
data class SaveCommentRequest(
    /** Current date and time in the local time of the requester. */
    var ISODate: String? = null,
    /** Timezone of the client in hour fraction (GMT+1 =1, GMT+5.5=5.5, GMT-1=-1) */
    var TimeZone: Float? = null,
    /** Version of the API to be used */
    var RequestVersion: Int? = null,
    /** Identifier for the client instance */
    var InstanceId: String? = null,
    /** Whether only properties used for the specified StringOutputType are returned */
    var FilterSpecificProperties: Boolean? = null,
    var Identifier: String? = null,
    /** Language for the output */
    var Language: String? = null,
    var PageOutputType: PageOutputType? = null,
    /** Type of the platform: iOS, Android, Web. */
    var PlatformType: PlatformType? = null,
    /** Unique id for a project. */
    var ProjectKey: String? = null,
    /** Newline seperated list of properties that should be filled in the returned object */
    var Properties: String? = null,
    /** MIME type of the output data */
    var StringOutputType: StringOutputType? = null,
    var Token: String? = null,
    var Content: Array<CheckoutGroupContent>? = null,
    /** Index of the page. */
    var PageIndex: Int? = null,
    /** Hash of the sharing project preview */
    var ShareHash: String? = null,
    /** Password of a shared project */
    var Password: String? = null,
)
