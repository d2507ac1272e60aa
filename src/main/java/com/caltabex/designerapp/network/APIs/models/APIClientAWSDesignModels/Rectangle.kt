/*
 * Holds a rectangle's edges, corners, size and position as separate nullable fields. Nothing links
 * them, so Width need not equal Right minus Left, and TopLeft need not match X and Y.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

data class Rectangle(
    var Bottom: Float? = null,
    var BottomRight: Point? = null,
    var Height: Float? = null,
    var Left: Float? = null,
    var Right: Float? = null,
    var Size: Point? = null,
    var Top: Float? = null,
    var TopLeft: Point? = null,
    var Width: Float? = null,
    var X: Float? = null,
    var Y: Float? = null
)
