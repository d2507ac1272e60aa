/*
 * Holds print settings for one page: trim margins on all four sides, spine and fold widths,
 * central gap, subpage count, page type, overlay elements and flags for cover, empty and
 * image-free pages.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Every property defaults to null, so an unset value reads as null rather than zero or false; the
 * generated equals compares Overlays by array reference, not element by element.
 */
data class PageDataInfo(
    var ImagesNotAllowed: Boolean? = null,
    var IsCover: Boolean? = null,
    var IsEmpty: Boolean? = null,
    var SpineFoldWidth: Float? = null,
    var SpineWidth: Float? = null,
    var SubPages: Int? = null,
    var TrimmingBottom: Float? = null,
    var TrimmingLeft: Float? = null,
    var TrimmingRight: Float? = null,
    var TrimmingTop: Float? = null,
    var Type: PageType? = null,
    var CentralGap: Float? = null,
    var Overlays: Array<PageOverlayElement>? = null
)
