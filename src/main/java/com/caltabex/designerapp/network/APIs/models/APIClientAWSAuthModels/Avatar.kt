/*
 * Plain nullable holder for an avatar's acronym, background and image URL.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels

data class Avatar(
    var Acronym: String? = null,
    var Background: String? = null,
    var ImageUrl: String? = null
)
