package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Types this service shares with another one: the same codes, so one type serves both.
 */
typealias CheckoutGroupContentAlignType = com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.CheckoutGroupContentAlignType
typealias OrderProjectMetadataProjectType = com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.OrderProjectMetadataProjectType
typealias PresignedUrlsMode = com.caltabex.designerapp.network.APIs.models.APIClientAWSGalleryModels.PresignedUrlsMode
