/*
 * Carries the inputs for requesting a data processing agreement preview; every property is
 * nullable, defaults to null and can be set after construction.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

data class GetDataProcessingAgreementPreviewRequest(
    var ISODate: String? = null,
    var TimeZone: Float? = null,
    var RequestVersion: Int? = null,
    var InstanceId: String? = null,
    var Culture: String? = null,
    var Identifier: String? = null,
    var Language: String? = null,
    var PlatformType: PlatformType? = null,
    var StringOutputType: StringOutputType? = null,
)
