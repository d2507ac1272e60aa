package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Every field is a nullable var defaulting to null, so a request can be built empty and filled in
 * afterwards. Generated equals and hashCode cover all fifteen fields, so changing one after
 * storing the request in a hash set or map breaks lookups.
 */
data class GetDesignTypeSelectionViewRequest(
    /*
     * ISO date
     */
    var ISODate: String? = null,
    /**
     * Time zone in float format
     */
    var TimeZone:Float? = null,
    /**
     * Version of the request message class to use
     */
    var RequestVersion: Int? = null,
    /**
     * InstanceID
     */
    var InstanceId: String? = null,
    /**
     * Optional flag to filter response on specific properties
     *
     */
    var FilterSpecificProperties: Boolean? = null,
    /**
     * Identifier - project ID or role depending on context
     */
    var Identifier: String? = null,
    /**
     * Language
     */
    var Language: String? = null,
    /**
     * Desired PageOutputType
     */
    var PageOutputType: PageOutputType? = null,
    /**
     * Platform Type
     */
    var PlatformType: PlatformType? = null,
    /**
     * Project Key Name
     */
    var ProjectKey: String? = null,
    /**
     * Properties holds extra information
     */
    var Properties: String? = null,
    /**
     * StringOutputType
     */
    var StringOutputType: StringOutputType? = null,
    /**
     * Token of identifier being worked on
     */
    var Token: String? = null,
    /**
     * ClientInfoType containing info on client
     */
    var ClientInfoType: ClientInfoType? = null,
    /**
     * Supported image formats
     */
    var ImageFormats: String? = null
)
