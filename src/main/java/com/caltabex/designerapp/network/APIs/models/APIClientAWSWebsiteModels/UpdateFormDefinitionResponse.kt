/*
 * Carries a Success flag and a DebugMessage, both nullable and null by default.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels

data class UpdateFormDefinitionResponse (
    var Success:                    Boolean?				= null,
    var DebugMessage:               String?					= null
)
