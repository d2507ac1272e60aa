/*
 * Carries a request to check account storage: date, time zone, version, instance, identifier,
 * account and language, each nullable and defaulting to null.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

data class CheckAccountStorageRequest(
        var ISODate: String? = null,
        var TimeZone: Float? = null,
        var RequestVersion: Int? = null,
        var InstanceId: String? = null,
        var Identifier: String? = null,
        var AccountId: String? = null,
        var Language: String? = null
)
