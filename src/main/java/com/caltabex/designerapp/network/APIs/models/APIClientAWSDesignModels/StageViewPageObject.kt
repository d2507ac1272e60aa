/*
 * Pairs a nullable info block with a nullable array of pages, both starting as null.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

data class StageViewPageObject (
    var Info: StageViewPageObjectInfo? = null,
    var Pages: Array<StageViewPage>? = null
)
