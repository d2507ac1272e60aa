/*
 * Holds an avatar's acronym, background and image URL, all optional.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

data class Avatar(
        var Acronym: String? = null,
        var Background: String? = null,
        var ImageUrl: String? = null
)
