/*
 * Holds a clipart variant's URL, ids and selection flag; every field is nullable and defaults to
 * null.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

data class ClipartVariant(
    var URL: String? = null,
    var LayoutId: String? = null,
    var IsSelected: Boolean? = null,
    var ClipartID: String? = null
)
