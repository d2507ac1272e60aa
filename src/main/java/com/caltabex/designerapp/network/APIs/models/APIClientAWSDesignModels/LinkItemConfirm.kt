/*
 * A confirmation prompt whose yes and no buttons are nested link items.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

data class LinkItemConfirm(
    var Label: String? = null,
    var Title: String? = null,
    var NoButton: LinkItem? = null,
    var YesButton: LinkItem? = null
)
