/*
 * Holds one language entry: Id, Name and Selected, each nullable and null by default.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSGalleryModels

data class GetLanguagesResponseItem(
    var Id: String? = null,
    var Name: String? = null,
    var Selected: Boolean? = null
)
