/*
 * Lists table layout variants, from DEFAULT to SKETCH, each with an integer value.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

import com.google.gson.annotations.SerializedName

enum class FactGroupTableType(var value: Int) {
    /**
     * Gson maps each constant to the digit string matching its value.
     */
    @SerializedName("0")
    DEFAULT(0),

    @SerializedName("1")
    TWO_THIRDS(1),

    @SerializedName("2")
    MEDIUM(2),

    @SerializedName("3")
    MEDIUM_FULL(3),

    @SerializedName("4")
    BIG(4),

    @SerializedName("5")
    SKETCH(5)
}
