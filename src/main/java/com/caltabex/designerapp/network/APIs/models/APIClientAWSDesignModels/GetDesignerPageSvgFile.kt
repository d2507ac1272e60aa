/*
 * Holds a name, a URL and a public flag, each nullable and null by default.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

data class GetDesignerPageSvgFile(
    var Name: String? = null,
    var Url: String? = null,
    var IsPublic: Boolean? = null
)
