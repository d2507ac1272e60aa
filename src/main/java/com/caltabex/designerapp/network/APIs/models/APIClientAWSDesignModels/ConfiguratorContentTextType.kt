/*
 * Three codes, 0 to 2. Gson matches JSON against each SerializedName, not against value.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

import com.google.gson.annotations.SerializedName

enum class ConfiguratorContentTextType(var value: Int) {
    @SerializedName("0")
    DEFAULT(0),
    @SerializedName("1")
    DELIVERY(1),
    @SerializedName("2")
    DISCONTINUATION(2)
}
