/*
 * Holds avatar display fields, all nullable and defaulting to null.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

data class Avatar(
    var Acronym: String? = null,
    var Background: String? = null,
    var ImageUrl: String? = null,
)
