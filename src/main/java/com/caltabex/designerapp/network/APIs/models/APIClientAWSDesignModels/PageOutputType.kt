/*
 * Gson maps 0 and 1 through SerializedName; any other code reads as null.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

import com.google.gson.annotations.SerializedName

enum class PageOutputType(var value: Int) {
    @SerializedName("0")
    JSON(0),
    @SerializedName("1")
    SVG(1)
}
