/*
 * Carries one form item's outcome from a submission; every field defaults to null, and the
 * generated equals compares the ResponseUploadUrl array by reference.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels

data class FormItemResult(
    var ISODate: String? = null,
    var TimeZone: Float? = null,
    var RequestVersion: Int? = null,
    var InstanceId: String? = null,
    var Name: String? = null,
    var StatusLabel: String? = null,
    var Status: FormItemValidationResult? = null,
    var ResponseUploadUrl: Array<String>? = null,
    var ResultInfo: String? = null,
    var Value: String? = null
)
