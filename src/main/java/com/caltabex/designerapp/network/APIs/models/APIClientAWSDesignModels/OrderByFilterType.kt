/*
 * Sort direction codes 0 and 1; Gson writes each constant as its SerializedName.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

import com.google.gson.annotations.SerializedName

enum class OrderByFilterType(var value: Int) {
    @SerializedName("0")
    ASC(0),
    @SerializedName("1")
    DESC(1)
}
