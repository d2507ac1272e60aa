/*
 * Validation kinds a request may ask for; Gson serializes each constant as its numeric code
 * string, not its name.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels

import com.google.gson.annotations.SerializedName

/**
 * value holds the same number as each constant's SerializedName code, as an Int.
 */
enum class ValidationType(var value: Int) {

    @SerializedName("0")
    NONE(0),

    @SerializedName("1")
    EMAIL(1),

    @SerializedName("2")
    ZIP_CODE(2),

    @SerializedName("3")
    DATE(3),

    @SerializedName("4")
    INTEGER(4),

    @SerializedName("5")
    IBAN(5),

    @SerializedName("6")
    BIC(6),

    @SerializedName("10")
    LIST_CONTAINS_DATA(10)

}
