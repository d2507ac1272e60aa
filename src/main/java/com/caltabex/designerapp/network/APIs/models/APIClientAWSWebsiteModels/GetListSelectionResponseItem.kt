/*
 * One selectable entry: an identifier and its label, both nullable.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels

data class GetListSelectionResponseItem(
        var Id: String? = null,
        var Label: String? = null
)
