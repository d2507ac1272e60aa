/*
 * Describes a request to remove images: request context such as date, time zone, language, token
 * and project key, the wanted output types, and targets given by page index, sub-item id and SVG
 * ids.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Every field is nullable with a null default, so callers set only what they need.
 */
data class RemoveImagesRequest (
    var ISODate  : String? = null,
    var TimeZone  : Float? = null,
    var RequestVersion  : Int? = null,
    var InstanceId  : String? = null,
    var FilterSpecificProperties  : Boolean? = null,
    var Identifier  : String? = null,
    var Language  : String? = null,
    var PageOutputType  : PageOutputType? = null,
    var PlatformType  : PlatformType? = null,
    var ProjectKey  : String? = null,
    var Properties  : String? = null,
    var StringOutputType  : StringOutputType? = null,
    var Token  : String? = null,
    var PageIndex  : Int? = null,
    var SubItemId  : String? = null,
    var SvgUids  : Array<String>? = null
)
