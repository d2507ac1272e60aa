/*
 * Gives each form request status code a named constant, and Gson reads and writes each constant as
 * its code string.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels

import com.google.gson.annotations.SerializedName

enum class FormStatusCodes(var value: Int)
{
    @SerializedName("0")
    NONE(0),

    @SerializedName("1")
    SUCCESS(1),

    @SerializedName("10")
    ERROR_GENERAL(10),

    @SerializedName("11")
    ERROR_ALREADY_PROCESSED(11),

    @SerializedName("12")
    ERROR_INVALID_EMAIL(12),

    @SerializedName("13")
    ERROR_FORM_NOT_FOUND(13),

    /**
     * Codes skip from 13 to 15, so Gson reads an unlisted code such as 14 as null.
     */
    @SerializedName("15")
    ERROR_RESELLER_NOTFOUND(15),

    @SerializedName("16")
    ERROR_MAXLIMIT_FORM_PER_HOUR_REACHED(16),

    @SerializedName("17")
    ERROR_FORM_VALIDATION_FAILED(17)
}
