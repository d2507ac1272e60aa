/*
 * Pairs an Identifier with a Language string; either may stay null.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

data class GetLanguagesRequest(
    var Identifier: String? = null,
    var Language: String? = null
)
