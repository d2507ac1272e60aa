/*
 * Pairs a state string with its text; both default to null.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSGalleryModels

data class LinkItemState(
    var State :String? = null,
    var Text : String? = null
)
