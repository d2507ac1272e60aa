/*
 * Holds the parameters for requesting an auth email template.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels

/**
 * Each field is nullable and defaults to null, so any subset can be sent.
 */
data class GetAuthEmailTemplateRequest (
    var ResellerId: String? = null,
    var Language: String? = null,
    var AuthEmailTemplateType: CognitoAuthEmailTemplateType? = null,
    var IsTestMode: Boolean? = null,
    var Email: String? = null,
)
