/*
 * Pairs a state name with its text; both default to null.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

data class LinkItemState(
    var State: String? = null,
    var Text: String? = null
)
