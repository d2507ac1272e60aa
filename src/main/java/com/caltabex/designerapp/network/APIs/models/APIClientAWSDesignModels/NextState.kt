/*
 * Two codes, 0 and 1; value holds the same number as each SerializedName.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

import com.google.gson.annotations.SerializedName

enum class NextState(var value: Int) {
    @SerializedName("0")
    DESIGNER(0),
    @SerializedName("1")
    SHOPPING_CART(1)
}
