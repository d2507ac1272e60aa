/*
 * Carries the inputs for releasing an order for production: the order id plus request context such
 * as date, time zone, culture, language and platform.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * All fields default to null, and nothing here requires OrderId to be set.
 */
data class OrderManagementReleaseForProductionRequest(

        var ISODate : String? = null,
        var TimeZone : Float? = null,
        var RequestVersion : Int? = null,
        var InstanceId : String? = null,
        var Culture : String? = null,
        var Identifier : String? = null,
        var Language : String? = null,
        var PlatformType : PlatformType? = null,
        var StringOutputType : StringOutputType? = null,
        var OrderId : String? = null
)
