/*
 * Describes a request for clients, with optional settings such as platform type, release type,
 * language, reseller and view mode.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Every field defaults to null, so callers set only the ones they need.
 */
data class GetClientsRequest(
        var ArticleGroupMain: String ?= null,
        var ClientPlatformType: ClientPlatformType ?= null,
        var ConfiguratorId: String ?= null,
        var DisableCache: Boolean ?= null,
        var IsIE: Boolean ?= null,
        var Language: String ?= null,
        var ReleaseType: ReleaseType ?= null,
        var ResellerId: String ?= null,
        var ViewMode: GetClientsViewMode ?= null
)
