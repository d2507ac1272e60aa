/*
 * Holds request context (date string, time zone offset, version, instance, culture, language,
 * platform and output type), each nullable and null unless given.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * Because every parameter has a default, ResetWatermarkSettingsRequest() builds an all-null
 * instance whose properties can be set later.
 */
data class ResetWatermarkSettingsRequest(
    var ISODate: String? = null,
    var TimeZone : Float? = null,
    var RequestVersion : Int? = null,
    var InstanceId : String? = null,
    var Culture : String? = null,
    var Identifier : String? = null,
    var Language : String? = null,
    var PlatformType : PlatformType? = null,
    var StringOutputType : StringOutputType? = null)
