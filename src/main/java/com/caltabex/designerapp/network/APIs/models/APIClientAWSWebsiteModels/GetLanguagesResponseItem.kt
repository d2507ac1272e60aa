/*
 * Describes one language entry: its id, name and an optional selected flag.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels

data class GetLanguagesResponseItem (
        var Id: String? = null,
        var Name: String? = null,
        var Selected: Boolean? = null
)
