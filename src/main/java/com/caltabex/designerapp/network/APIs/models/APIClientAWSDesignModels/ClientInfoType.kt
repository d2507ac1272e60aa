/*
 * Lists client kinds, each carrying an Int code in value.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

import com.google.gson.annotations.SerializedName

enum class ClientInfoType(var value : Int) {
    /**
     * Gson reads and writes each constant as its SerializedName string instead of its name, and
     * that string matches the value number.
     */
    @SerializedName("0")
    UNDEFINED (0),
    @SerializedName("1")
    AIR_CLIENT (1),
    @SerializedName("2")
    WEB_SHOP (2),
    @SerializedName("3")
    WEB_SHOP_PROFESSIONAL_UPLOAD (3),
    @SerializedName("4")
    APP (4),
    @SerializedName("5")
    WEBSITE (5),
    @SerializedName("6")
    INVOICE (6)
}
