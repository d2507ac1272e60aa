/*
 * Codes 0 and 1; the auth and gallery model packages reach this enum by alias.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

import com.google.gson.annotations.SerializedName

enum class PlatformType(var value: Int) {
    @SerializedName("0")
    WEB_DESKTOP(0),
    @SerializedName("1")
    MOBILE(1)
}
