/*
 * Holds a link item's state and its text as nullable strings.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels

data class LinkItemState(
    var State: String? = null,
    var Text: String? = null,
)
