/*
 * Confirmation prompt whose yes and no buttons are themselves LinkItem values; every field is
 * optional.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels

data class LinkItemConfirm(
    var Label: String? = null,
    var Title: String? = null,
    var NoButton: LinkItem? = null,
    var YesButton: LinkItem? = null
)
