/*
 * Carries request parameters for an integration view; each field is a nullable var defaulting to
 * null, so callers may set any subset.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

data class GetIntegrationViewRequest(
    var ISODate: String? = null,
    var TimeZone: Float? = null,
    var RequestVersion: Int? = null,
    var InstanceId: String? = null,
    var Culture: String? = null,
    var Identifier: String? = null,
    var Language: String? = null,
    var PlatformType: PlatformType? = null,
    var StringOutputType: StringOutputType? = null)
