/*
 * Pairs a text with its type; either may be null.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

data class ConfiguratorContentText(
        var Text: String? = null,
        var Type: ConfiguratorContentTextType? = null,
    )
