/*
 * Holds an avatar's three optional text values, each defaulting to null.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels

data class Avatar(
    var Acronym: String? = null,
    var Background: String? = null,
    var ImageUrl: String? = null
)
