/*
 * Pairs a font size label with an integer value, both nullable.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

data class FontSizeItem(

    var Label: String? = null,

    var Value: Int? = null

)
