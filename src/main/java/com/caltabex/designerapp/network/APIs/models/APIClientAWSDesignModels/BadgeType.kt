package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

import com.google.gson.annotations.SerializedName

enum class BadgeType(var value: Int) {
    @SerializedName("0")
    DEFAULT(0),
    @SerializedName("1")
    IMPORTANT(1)
}
