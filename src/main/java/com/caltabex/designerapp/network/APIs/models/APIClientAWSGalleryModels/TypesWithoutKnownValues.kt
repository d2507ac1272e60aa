package com.caltabex.designerapp.network.APIs.models.APIClientAWSGalleryModels

/**
 * Coded types of fields that the app neither sends nor reads. No codes are known, so Gson reads
 * any code as null.
 */
enum class GalleryServiceImageResizeQueueProcessingType(var value: Int)
enum class TargetUseType(var value: Int)
