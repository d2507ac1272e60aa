/*
 * Codes start at 1, so Gson reads 0, or any code not listed, as null.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

import com.google.gson.annotations.SerializedName

enum class BadgeType(var value: Int) {
    @SerializedName("1")
    DEFAULT(1),
    @SerializedName("2")
    IMPORTANT(2)
}
