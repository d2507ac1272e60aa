/*
 * Holds five mutable request fields, each nullable and null by default, so any of them may be left
 * unset.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

data class GetCheckoutGroupContentConfigurationRequest(
    var ISODate: String? = null,
    var TimeZone: Float? = null,
    var RequestVersion: Int? = null,
    var InstanceId: String? = null,
    var PageOutputType: PageOutputType? = null
)
