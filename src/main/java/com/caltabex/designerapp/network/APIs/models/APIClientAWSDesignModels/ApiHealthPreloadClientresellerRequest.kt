/*
 * Carries one nullable identifiers string, null by default, which callers may leave unset.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

data class ApiHealthPreloadClientresellerRequest (
    var identifiers: String? = null,
)
