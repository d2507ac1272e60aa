/*
 * One list entry with an id, a name and a nullable selected flag.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels

data class GetLanguagesResponseItem(
    var Id: String? = null,
    var Name: String? = null,
    var Selected: Boolean? = null
)
