/*
 * Codes 0 and 1; the auth and gallery model packages also reach this enum by alias.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

import com.google.gson.annotations.SerializedName

enum class StringOutputType(var value: Int) {
    @SerializedName("0")
    HTML(0),
    @SerializedName("1")
    CREOLE(1)
}
