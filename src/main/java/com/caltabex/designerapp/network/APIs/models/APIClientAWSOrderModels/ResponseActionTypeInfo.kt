/*
 * Holds the details of a next action, all nullable and defaulting to null.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

data class ResponseActionTypeInfo(
        var Endpoint: String? = null,
        var Parameter: String? = null,
        var Info: String? = null
)
