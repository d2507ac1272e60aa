package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Request for setting the quantity of an image in the bulk orderer
 */

data class SetBulkOrdererImageQuantityRequest(

    /**
     * Date of request
     */
    var ISODate: String? = null,
    /**
     * Time zone of request
     */
    var TimeZone: Float? = null,
    /**
     * Version of the request
     */
    var RequestVersion: Int? = null,

    /**
     * Id of instance running the app
     */
    var InstanceId: String? = null,
    var Identifier: String? = null,

    /**
     * true for the first request
     * false for all following requests
     */
    var Initial: Boolean? = null,

    /**
     * LanguageCode e.g. 'EN'
     */
    var Language: String? = null,

    /**
     * Output form of string values
     */
    var StringOutputType: StringOutputType? = null,

    /**
     * Token of the current request
     */
    var Token: String? = null,

    /**
     * Platform type
     */
    var PlatformType: PlatformType? = null,
    /**
     * Type of article processing
     */
    var ArticleProcessingType: ArticleProcessingType? = null,
    /**
     * Should Run Validate Action
     */
    var UseValidate: Boolean? = null,

    /**
     * Whether the request comes from the article selection
     */
    var FromArticleSelection: Boolean? = null,
    /**
     * Image whose quantity is set
     */
    var ImageId: String? = null,

    /**
     * Quantity to set
     */
    var Quantity: Int? = null
)
