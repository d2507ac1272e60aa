package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Individual back side print settings
 */
data class IndividualBackSidePrintSettings(
    /**
     * Image of the setting
     */
    var Image: String? = null,

    /**
     * ImageModifiedOn
     */
    var ImageModifiedOn: String? = null,

    /**
     * Description of the setting
     */
    var Description: String? = null
)
