/*
 * Groups an identifier, client platform type, language and version string; all four fields default
 * to null.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

data class IsUpdateAvailableRequest(
    var Identifier: String? = null,
    var ClientPlatformType: ClientPlatformType? = null,
    var Language: String? = null,
    var Version: String? = null
)
