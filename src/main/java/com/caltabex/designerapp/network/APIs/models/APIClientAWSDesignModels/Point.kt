/*
 * Wraps a single nullable length value, which defaults to null.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

data class Point(
        var Length: Float? = null
)
