package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

import com.google.gson.annotations.SerializedName

enum class LinkItemType(var value: Int) {
    @SerializedName("0")
    DIVIDER(0),
    @SerializedName("1")
    CHECKBOX(1),
    @SerializedName("2")
    SWITCH(2)
}
