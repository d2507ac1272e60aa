/*
 * Each alias points at the design service's type of the same name, so order models and design
 * models hold the very same enums and PageLayoutObject. A value read from one service can be
 * handed to the other without conversion, and any change to one of those design types also changes
 * how this service's JSON is read.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * Types this service shares with another one: the same codes, so one type serves both.
 */
typealias BadgeType = com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.BadgeType
typealias BorderMode = com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.BorderMode
typealias ConfiguratorDataState = com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ConfiguratorDataState
typealias IndividualBackSidePrintMode = com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.IndividualBackSidePrintMode
typealias LinkItemType = com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.LinkItemType
typealias OnlineOrderProjectSettingsStatus = com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.OnlineOrderProjectSettingsStatus
typealias OrderBy = com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.OrderBy
/**
 * PageLayoutObject is aliased the same way as the enums around it, so it is shared the same way.
 */
typealias PageLayoutObject = com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.PageLayoutObject
typealias PlatformType = com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.PlatformType
typealias StringOutputType = com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.StringOutputType
