/*
 * Codes 1 to 3. Nothing maps 0, so Gson reads it as null, like any other unlisted code.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

import com.google.gson.annotations.SerializedName

enum class PageCountSelectionType(var value: Int) {
    @SerializedName("1")
    RECOMMENDATION_A(1),
    @SerializedName("2")
    RECOMMENDATION_B(2),
    @SerializedName("3")
    RECOMMENDATION_C(3)
}
