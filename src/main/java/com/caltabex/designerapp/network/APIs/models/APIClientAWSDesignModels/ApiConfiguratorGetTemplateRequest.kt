/*
 * Holds fourteen optional values, each nullable and null by default, so callers can set any
 * subset.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Data-class equality and hashCode cover every var field, so reassigning one changes both.
 */
data class ApiConfiguratorGetTemplateRequest(
    var t: String? = null,
    var w: Float? = null,
    var h: Float? = null,
    var d: Float? = null,
    var b: Float? = null,
    var blr: Float? = null,
    var btb: Float? = null,
    var sp: Int? = null,
    var s: Float? = null,
    var sf: Float? = null,
    var p: Int? = null,
    var n: String? = null,
    var pl: Int? = null,
    var ver : Int? = null

)
