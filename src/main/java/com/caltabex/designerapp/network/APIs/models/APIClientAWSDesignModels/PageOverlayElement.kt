/*
 * Describes one page overlay element: its type, position, size, fill and stroke styling, a data
 * string and a background flag.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Every property defaults to null, so a no-argument constructor exists.
 */
data class PageOverlayElement (
        var Type : PageOverlayElementType? = null,
        var X : Float? = null,
        var Y : Float? = null,
        var Width : Float? = null,
        var Height : Float? = null,
        var FillColor : Int? = null,
        var FillAlpha : Float? = null,
        var StrokeColor : Int? = null,
        var StrokeWidth : Float? = null,
        var StrokeAlpha : Float? = null,
        var Data : String? = null,
        var UseDesignAreaBackground : Boolean? = null
)
