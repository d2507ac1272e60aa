/*
 * Only code 0, JUSTIFY, is known; Gson reads other codes as null.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

import com.google.gson.annotations.SerializedName

enum class CheckoutGroupContentAlignType(var value: Int) {
    @SerializedName("0")
    JUSTIFY(0)
}
