/*
 * Holds twelve nullable, mutable request values, each defaulting to null, so an instance can be
 * built empty and filled in field by field.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Being a data class, its equals, hashCode, toString and copy use all twelve fields.
 */
data class GetAboutCollectionViewRequest(
    var ISODate: String? = null,
    var TimeZone: Float? = null,
    var RequestVersion: Int? = null,
    var InstanceId: String? = null,
    var Identifier: String? = null,
    var PlatformType: PlatformType? = null,
    var StringOutputType: StringOutputType? = null,
    var Token: String? = null,
    var Language: String? = null,
    var CollectionId: String? = null,
    var AccountId: String? = null,
    var Hash: String? = null
)
