/*
 * Lists address validation outcomes. Each constant keeps its integer code in value, and
 * @SerializedName gives Gson the matching digit string to write and read.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

import com.google.gson.annotations.SerializedName

enum class AccountAddressValidationStatus(var value: Int) {
    @SerializedName("0")
    VALID_NO_CHANGE(0),

    @SerializedName("1")
    NO_SERVICE_AVAILABLE(1),

    @SerializedName("2")
    NOT_VALID(2),

    @SerializedName("3")
    NOT_VALID_USER_ACK(3),

    @SerializedName("4")
    VALID_WITH_SUGGESTED(4),

    @SerializedName("5")
    VALID_WITH_SUGGESTED_ROUTE(5),

    @SerializedName("6")
    VALID_WITH_SUGGESTED_COUNTRY_CHANGED(6)
}
