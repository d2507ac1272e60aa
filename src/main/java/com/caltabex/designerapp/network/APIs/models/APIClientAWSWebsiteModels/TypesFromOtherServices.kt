package com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels

/**
 * Types this service shares with another one: the same codes, so one type serves both.
 */
typealias BadgeType = com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.BadgeType
typealias LinkItemType = com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.LinkItemType
