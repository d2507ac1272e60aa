/*
 * Holds the parameters of one image-swap call. Every property is a nullable var that defaults to
 * null, so a caller can build an empty request and set only the fields it needs.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * The fields after the blank line belong to the swap itself: the two images, PageIndex and
 * PageIndexB, a SubItemId and a RenderType.
 */
data class SwapImagesRequest(
    var ISODate: String? = null,
    var TimeZone:Float? = null,
    var RequestVersion:Int? = null,
    var InstanceId:String? = null,
    var FilterSpecificProperties:Boolean? = null,
    var Identifier: String? = null,
    var Language: String? = null,
    var PageOutputType:PageOutputType? = null,
    var PlatformType:PlatformType? = null,
    var ProjectKey:String? = null,
    var Properties: String? = null,
    var StringOutputType: StringOutputType? = null,
    var Token: String? = null,

    var PageIndex: Int? = null,
    var SubItemId: String? = null,
    var ImageToSwapA: String? = null,
    var ImageToSwapB: String? = null,
    var PageIndexB:Int? = null,
    var RenderType:RenderType? = null
)
