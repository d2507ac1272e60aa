/*
 * Maps the kind of client sending a request to numeric codes for Gson, using the same
 * annotation-plus-value pattern as the checkout enums; unknown codes deserialize to null.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

import com.google.gson.annotations.SerializedName

//UNDEFINED 0,  AIR_CLIENT 1, WEB_SHOP 2,    WEB_SHOP_PROFESSIONAL_UPLOAD 3,    APP 4,  WEBSITE 5, INVOICE 6
enum class ClientInfoType(var value: Int) {
    @SerializedName("0")
    UNDEFINED(0),

    @SerializedName("1")
    AIR_CLIENT(1),

    @SerializedName("2")
    WEB_SHOP(2),

    @SerializedName("3")
    WEB_SHOP_PROFESSIONAL_UPLOAD(3),

    @SerializedName("4")
    APP(4),

    @SerializedName("5")
    WEBSITE(5),

    @SerializedName("6")
    INVOICE(6)
}
