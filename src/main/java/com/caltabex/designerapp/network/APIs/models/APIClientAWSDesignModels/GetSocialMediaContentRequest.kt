/*
 * Carries the parameters of a social media content request in a mutable data class whose fields
 * all default to null.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * TimeZone is a Float, so it accepts fractional values, while ISODate and TargetDate are plain
 * strings with no format check here.
 */
data class GetSocialMediaContentRequest(

        var ISODate:             String? = null,

        var TimeZone:            Float? = null,

        var RequestVersion:      Int? = null,

        var InstanceId:          String? = null,

        var ResellerId:          String? = null,

        var Language:            String? = null,

        var Content:             String? = null,

        var StringOutputType:    StringOutputType? = null,

        var TargetDate:          String? = null


)
