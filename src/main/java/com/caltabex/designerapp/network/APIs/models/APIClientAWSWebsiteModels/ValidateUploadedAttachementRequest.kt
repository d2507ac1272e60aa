/*
 * Request body for validating an already uploaded attachment, found by its S3 path, with the same
 * timing and instance fields as ValidateRequest.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels

data class ValidateUploadedAttachementRequest(
        var ISODate        :String? = null,
        var TimeZone       :Float? = null,
        var RequestVersion :Int? = null,
        var InstanceId     :String? = null,
        var S3Path         :String? = null
)
