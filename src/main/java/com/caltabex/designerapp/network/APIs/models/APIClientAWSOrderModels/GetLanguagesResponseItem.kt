/*
 * Holds one language entry: an id, a name and a selected flag, each nullable.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

data class GetLanguagesResponseItem(
    var Id: String? = null,
    var Name: String? = null,
    var Selected: Boolean? = null
)
