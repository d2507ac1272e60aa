/*
 * Mutable holder for request fields that carry a ShareId and CollectionId; all eleven properties
 * are nullable and default to null, so a caller sets only those it needs.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Being a data class, it gets equals, hashCode, toString and copy built from all eleven
 * properties.
 */
data class CollectionShareGetTranslationViewRequest (
        var ISODate: String? = null,
        var TimeZone: Float? = null,
        var RequestVersion: Int? = null,
        var InstanceId: String? = null,
        var Identifier: String? = null,
        var PlatformType: PlatformType? = null,
        var StringOutputType: StringOutputType? = null,
        var Token: String? = null,
        var Language: String? = null,
        var ShareId: String? = null,
        var CollectionId: String? = null
)
