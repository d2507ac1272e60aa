/*
 * Gives the auth model package local names for enums declared in the design and order packages. A
 * typealias adds no new type, so auth models hold the very same enum constants and Gson codes as
 * the package they come from.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels

/**
 * Types this service shares with another one: the same codes, so one type serves both.
 */
typealias BadgeType = com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.BadgeType
typealias CheckoutGroupContentAlignType = com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.CheckoutGroupContentAlignType
typealias LinkItemType = com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.LinkItemType
/**
 * OrderBy has no constants in the design package, and ReleaseType below has none either, so auth
 * fields of these two types can only be null.
 */
typealias OrderBy = com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.OrderBy
typealias OrderProjectMetadataProjectType = com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.OrderProjectMetadataProjectType
typealias PlatformType = com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.PlatformType
typealias ReleaseType = com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ReleaseType
typealias ShoppingCartItemType = com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.ShoppingCartItemType
typealias StringOutputType = com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.StringOutputType
