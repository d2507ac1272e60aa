package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

import com.google.gson.annotations.SerializedName

enum class PageCountSelectionType(var value: Int) {
    @SerializedName("0")
    RECOMMENDATION_A(0),
    @SerializedName("1")
    RECOMMENDATION_B(1),
    @SerializedName("2")
    RECOMMENDATION_C(2)
}
