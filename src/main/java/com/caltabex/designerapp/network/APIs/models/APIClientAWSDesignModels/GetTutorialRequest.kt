package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Request object for retrieving tutorial information.
 * This class contains all the necessary parameters required to fetch details of a tutorial.
 */
data class GetTutorialRequest(
    /**
     * Date in ISO format.
     */
    var ISODate: String? = null,

    /**
     * Time zone of the client.
     */
    var TimeZone: Float? = null,

    /**
     * Version of this request.
     */
    var RequestVersion: Int? = null,

    /**
     * Identifier of the application instance.
     */
    var InstanceId: String? = null,

    /**
     * Main article group ID.
     */
    var ArticleGroupMain: String? = null,

    /**
     * Type of client sending the request.
     */
    var ClientInfoType: ClientInfoType? = null,

    /**
     * Preferred image formats for the tutorial images.
     */
    var ImageFormats: String? = null,

    /**
     * Preferred language for the tutorial content.
     */
    var Language: String? = null,

    /**
     * Desired string output type for the content.
     */
    var StringOutputType: StringOutputType? = null,

    /**
     * ID of the Reseller.
     */
    var ResellerId: String? = null,

    /**
     * Identifier of the tutorial.
     */
    var Identifier: String? = null,

    /**
     * Token for authentication.
     */
    var Token: String? = null,

    /**
     * Type of tutorial to retrieve.
     */
    var TutorialType: TutorialType? = null
)
