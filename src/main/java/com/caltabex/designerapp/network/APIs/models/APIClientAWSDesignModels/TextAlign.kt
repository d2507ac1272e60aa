/*
 * Four codes, 0 to 3, declared in order, so each ordinal equals its value and its code.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

import com.google.gson.annotations.SerializedName

enum class TextAlign(var value: Int) {
    @SerializedName("0")
    LEFT(0),
    @SerializedName("1")
    CENTER(1),
    @SerializedName("2")
    RIGHT(2),
    @SerializedName("3")
    JUSTIFY(3)
}
