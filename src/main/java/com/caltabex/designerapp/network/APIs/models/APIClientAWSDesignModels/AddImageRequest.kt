/*
 * Holds the values for a request that adds gallery images, located by page index, sub-item and
 * position type; every property is a nullable var that defaults to null.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * As a data class, equals and hashCode compare GalleryImageIds by array reference, not by its
 * contents.
 */
data class AddImageRequest(

    var ISODate : String? = null,
    var TimeZone : Float? = null,
    var RequestVersion : Int? = null,
    var InstanceId : String? = null,
    var FilterSpecificProperties : Boolean? = null,
    var Identifier : String? = null,
    var Language : String? = null,
    var PageOutputType : PageOutputType? = null,
    var PlatformType : PlatformType? = null,
    var ProjectKey : String? = null,
    var Properties: String? = null,
    var StringOutputType : StringOutputType? = null,
    var Token : String? = null,
    var PageIndex : Int? = null,
    var SubItemId : String? = null ,
    var AddImagePositionType : AddImagePositionType? = null,
    var GalleryImageId : String? = null,
    var GalleryImageIds : Array<String>? = null,
)
