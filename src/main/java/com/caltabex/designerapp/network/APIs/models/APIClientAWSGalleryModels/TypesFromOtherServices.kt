/*
 * Gives the gallery model package local names for enums from the auth, design and order packages.
 * Because an alias is the same type, a value read through the gallery models can be passed
 * wherever the original type is expected. AuthSessionType comes from auth, where it has no
 * constants.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSGalleryModels

/**
 * Types this service shares with another one: the same codes, so one type serves both.
 */
typealias AuthSessionType = com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels.AuthSessionType
typealias BadgeType = com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.BadgeType
typealias CheckoutGroupContentAlignType = com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.CheckoutGroupContentAlignType
/**
 * Points at a design enum with no constants, so gallery fields of this type can only be null; the
 * same holds for OrderBy and ReleaseType below.
 */
typealias GalleryImageReleaseStatus = com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.GalleryImageReleaseStatus
typealias LinkItemType = com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.LinkItemType
typealias OrderBy = com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.OrderBy
typealias PlatformType = com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.PlatformType
typealias ReleaseType = com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ReleaseType
typealias StringOutputType = com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.StringOutputType
