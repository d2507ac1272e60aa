/*
 * Gson maps code 1 to HEADER; any other code reads as null.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

import com.google.gson.annotations.SerializedName

enum class ShoppingCartItemType(var value: Int) {
    @SerializedName("1")
    HEADER(1)
}
