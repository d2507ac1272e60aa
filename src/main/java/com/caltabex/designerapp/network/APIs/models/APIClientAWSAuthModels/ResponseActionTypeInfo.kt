/*
 * Describes a follow-up action: an endpoint, a parameter and extra info, each optional.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels

data class ResponseActionTypeInfo(
    var Endpoint: String? = null,
    var Parameter: String? = null,
    var Info: String? = null
)
