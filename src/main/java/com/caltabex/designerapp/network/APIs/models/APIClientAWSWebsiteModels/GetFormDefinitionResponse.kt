/*
 * Holds a form's id, its definition and a result code, each nullable and null by default.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels

data class GetFormDefinitionResponse(
        var FormId: String? = null,
        var Definition: FormDefinition? = null,
        var ResultCode: FormStatusCodes? = null
)
