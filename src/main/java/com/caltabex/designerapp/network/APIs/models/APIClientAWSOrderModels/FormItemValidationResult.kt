/*
 * Defines the validation outcomes a form field can get, as carried in FormItemResult.Status, each
 * tied to an integer code. Gson reads and writes each constant by its SerializedName text, so a
 * code with no matching constant becomes null; value keeps the same number for use in code.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

import com.google.gson.annotations.SerializedName

enum class FormItemValidationResult(var value: Int) {
    @SerializedName("0")
    NONE(0),
    @SerializedName("1")
    VALID(1),
    @SerializedName("2")
    GENERAL_ERROR(2),
    @SerializedName("3")
    TYPE_NOT_DEFINED(3),
    @SerializedName("4")
    INVALID_EMAIL(4),
    @SerializedName("5")
    INVALID_ZIP_CODE(5),
    @SerializedName("6")
    INVALID_COUNTRY_ID(6),
    @SerializedName("7")
    REQUIRED(7),
    @SerializedName("8")
    INVALID_CHARS(8),
    @SerializedName("9")
    LENGTH_TOO_SMALL(9),
    @SerializedName("10")
    LENGTH_TOO_BIG(10),
    @SerializedName("11")
    ALLOWED_REGEX_DID_NOT_MATCH(11),
    @SerializedName("12")
    REGEX_DID_NOT_MATCH(12),
    @SerializedName("13")
    INVALID_DATE(13),
    @SerializedName("14")
    INVALID_IBAN(14),
    @SerializedName("15")
    INVALID_BIC(15),
    /**
     * Codes jump from 15 to 20, so 16 to 19 have no constant.
     */
    @SerializedName("20")
    TOO_MUCH_FILES(20),
    @SerializedName("21")
    FILE_TOO_BIG(21),
    @SerializedName("22")
    FILE_INVALID_MIMETYPE(22),
    @SerializedName("23")
    LIST_NO_DATA(23)
}
