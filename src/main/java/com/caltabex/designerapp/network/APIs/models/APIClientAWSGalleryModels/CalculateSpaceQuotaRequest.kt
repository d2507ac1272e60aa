/*
 * Groups eight mutable, nullable values; every one defaults to null, so a caller can construct it
 * empty and fill fields later.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSGalleryModels

/**
 * ProcessingType takes a GalleryServiceImageResizeQueueProcessingType value.
 */
data class CalculateSpaceQuotaRequest(
                                 var ISODate: String? = null, var TimeZone: Float? = null, var RequestVersion: Int? = null, var InstanceId: String? = null, var Token: String? = null, var ProcessingType: GalleryServiceImageResizeQueueProcessingType? = null, var AccessToken: String? = null, var AccountId: String? = null)
