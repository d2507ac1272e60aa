package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * Data class for information about the connected client
 */
data class ShoppingCartClientInfo(
    /** Description of the client system */
    var ClientSystemDescription: String? = null,
    /** Language of the connected client */
    var ClientSystemLang: String? = null,
    /** Name of the connected client */
    var ClientSystemName: String? = null,
    /** Screen resolution of the connected client */
    var ClientSystemResolution: String? = null,
    /** Version of the connected client */
    var ClientVersionInfo: String? = null
)
