/*
 * Holds an optional URL and name, both null until assigned.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

data class SocialMediaSource (
        var Url: String? = null,
        var Name: String? = null
)
