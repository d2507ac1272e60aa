/*
 * Holds the body of a form submission with its FormItemFromClient items; every field is nullable
 * and defaults to null.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels

data class FormSentRequest(
    var ISODate: String? = null,
    var TimeZone: Float? = null,
    var RequestVersion: Int? = null,
    var InstanceId: String? = null,
    var FormId: String? = null,
    var ResellerId: String? = null,
    var Culturespec: String? = null,
    var Items: Array<FormItemFromClient>? = null,
    var DontGenerateS3UploadUrls: Boolean? = null
)
