/*
 * Carries the parameters of a collection image-loading request as a mutable record with no logic;
 * callers set only the fields they need and leave the rest null.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Each property is a nullable var defaulting to null, so an empty constructor call works; the
 * generated equals, hashCode and copy cover all seventeen values.
 */
data class CollectionLoadImagesRequest(var ISODate: String? = null,
                                       var TimeZone: Float? = null,
                                       var RequestVersion: Int? = null,
                                       var InstanceId: String? = null,
                                       var Identifier: String? = null,
                                       var PlatformType: PlatformType? = null,
                                       var StringOutputType: StringOutputType? = null,
                                       var Token: String? = null,
                                       var Language: String? = null,
                                       var Hash: String? = null,
                                       var CollectionId: String? = null,
                                       var ItemIndex: Int? = null,
                                       var ItemCount: Int? = null,
                                       var LoadAll: Boolean? = null,
                                       var Code: Int? = null,
                                       var ChapterId: String? = null,
                                       var ShowChapters: Boolean? = null)
