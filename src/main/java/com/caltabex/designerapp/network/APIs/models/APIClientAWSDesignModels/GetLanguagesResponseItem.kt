/*
 * Describes one language entry by Id and Name, with a nullable Selected flag.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

data class GetLanguagesResponseItem(
    var Id: String? = null,
    var Name: String? = null,
    var Selected: Boolean? = null
)
