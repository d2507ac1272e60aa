/*
 * Holds a font's family, id and label; each field defaults to null.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

data class FontItemExport
(

    var Family: String? = null,

    var Id: String? = null,

    var Label: String? = null
)
