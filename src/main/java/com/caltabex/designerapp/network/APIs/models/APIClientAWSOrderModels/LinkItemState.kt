/*
 * Holds an optional state string and display text, both null by default.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

data class LinkItemState
    (
    var State: String? = null,
    var Text: String? = null,
)
