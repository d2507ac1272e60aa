/*
 * Holds an email template's subject and message text, both nullable.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels

data class GetAuthEmailTemplateResponse(
    var Subject: String? = null,
    var Message: String? = null
)
