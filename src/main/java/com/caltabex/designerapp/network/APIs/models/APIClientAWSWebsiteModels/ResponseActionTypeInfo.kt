/*
 * Groups an endpoint, parameter and info text, each nullable and null by default.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels

data class ResponseActionTypeInfo(
    var Endpoint: String? = null,
    var Parameter: String? = null,
    var Info: String? = null,
)
