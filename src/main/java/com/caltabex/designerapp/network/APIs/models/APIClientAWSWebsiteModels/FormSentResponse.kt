/*
 * Holds a submission's reply: the overall ResultCode, per-item FormItemResult entries and footer
 * error strings.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels

data class FormSentResponse(
    var ResultCode: FormStatusCodes? = null,
    var FormUserdataId: String? = null,
    var Items: Array<FormItemResult>? = null,
    var FooterErrors: Array<String>? = null
)
