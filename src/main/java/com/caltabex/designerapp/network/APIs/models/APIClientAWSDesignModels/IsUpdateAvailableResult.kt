package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

import com.google.gson.annotations.SerializedName

/**
 * NO_UPDATE lets the service answer that the installed build may be used as it is.
 */
enum class IsUpdateAvailableResult(var value: Int) {
    @SerializedName("0")
    NO_UPDATE(0),
    @SerializedName("2")
    REQUIRED_UPDATE(2)
}
