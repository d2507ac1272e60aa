/*
 * Holds the fields of a report content request in one mutable value; every property is nullable
 * and defaults to null, so callers can create an empty instance and set only what a call needs.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Content is an Array, so the generated equals and hashCode compare it by reference, not by its
 * elements.
 */
data class ReportContentRequest (
    var ISODate: String? = null,
    var TimeZone :Float? = null,
    var RequestVersion: Int? = null,
    var InstanceId : String? = null,
    var FilterSpecificProperties : Boolean? = null,
    var Identifier: String? = null,
    var Language: String? = null,
    var PageOutputType: com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.PageOutputType? = null,
    var PlatformType: com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.PlatformType? = null,
    var ProjectKey: String? = null,
    var Properties: String? = null,
    var StringOutputType: com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.StringOutputType? = null,
    var Token: String? = null,
    var Content: Array<com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.CheckoutGroupContent>? = null,
    var ShareHash: String? = null,
    var Password: String? = null
)
