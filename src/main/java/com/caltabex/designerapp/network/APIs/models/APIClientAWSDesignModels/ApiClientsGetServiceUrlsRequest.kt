/*
 * Wraps a single optional ReleaseType value as a request object.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

data class ApiClientsGetServiceUrlsRequest (
    var ReleaseType : ReleaseType? = null
)
