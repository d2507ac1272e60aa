/*
 * Gson reads only the codes 0 and 1; any other code leaves the field null.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

import com.google.gson.annotations.SerializedName

enum class ConfiguratorDataState(var value: Int) {
    @SerializedName("0")
    UNSELECTED(0),
    @SerializedName("1")
    SELECTED(1)
}
