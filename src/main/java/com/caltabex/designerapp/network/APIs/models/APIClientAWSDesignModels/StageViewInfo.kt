/*
 * Pairs an optional InfoURL string with an optional Label, both defaulting to null.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

data class StageViewInfo(
        var InfoURL: String? = null,
        var Label: String? = null

)
