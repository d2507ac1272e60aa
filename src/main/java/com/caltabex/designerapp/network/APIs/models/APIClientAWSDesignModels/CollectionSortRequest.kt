/*
 * Mutable data holder for a collection sort request; every property is nullable and defaults to
 * null, so it can be built with no arguments and filled in afterwards.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * SortedCollectionIds is an Array, so the generated equals and hashCode compare it by reference,
 * not by its elements.
 */
data class CollectionSortRequest (
        var ISODate: String? = null,
        var TimeZone: Float? = null,
        var RequestVersion: Int? = null,
        var InstanceId: String? = null,
        var Identifier: String? = null,
        var PlatformType: PlatformType? = null,
        var StringOutputType: StringOutputType? = null,
        var Token: String? = null,
        var Language: String? = null,
        var SortedCollectionIds: Array<String>?  = null
)
