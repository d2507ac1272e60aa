/*
 * Request body for publishing a form definition, where every field is nullable and defaults to
 * null.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels

data class PublishFormDefinitionRequest(
    var ISODate: String? = null,
    var TimeZone: Float? = null,
    var RequestVersion: Int? = null,
    var InstanceId: String? = null,
    var FormId: String? = null,
    var Version: String? = null,
)
