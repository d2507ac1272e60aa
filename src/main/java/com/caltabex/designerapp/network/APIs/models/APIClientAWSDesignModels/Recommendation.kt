/*
 * Pairs an icon string with a text string, either of which may be null.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

data class Recommendation(
    var Icon : String? = null,
    var Text : String? = null
)
