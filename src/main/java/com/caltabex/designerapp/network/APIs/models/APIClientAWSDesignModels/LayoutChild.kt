/*
 * Forms a recursive tree: each node can nest further LayoutChild nodes in Children, and every
 * property may be null.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

data class LayoutChild(
    var Children: Array<LayoutChild>? = null,
    var Colors: Array<Int>? = null,
    var Id: String? = null,
    var IsSelected: Boolean? = null,
    var JsonData: PageLayout? = null,
    var Info:PageDataInfo? = null,
    var SvgData:String? = null

)
