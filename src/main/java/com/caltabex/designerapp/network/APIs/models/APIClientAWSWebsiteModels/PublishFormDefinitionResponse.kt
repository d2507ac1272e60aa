/*
 * Publish result with a Success flag and a DebugMessage, both null when absent.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels

data class PublishFormDefinitionResponse(
    var Success: Boolean? = null,
    var DebugMessage: String? = null,
)
