/*
 * Holds an image, its modified-on value and a description for back-side printing.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

data class IndividualBackSidePrintSettings(
        var Image: String? = null,
        var ImageModifiedOn: String? = null,
        var Description: String? = null
)
