/*
 * Lists payment states, each tied to an integer code.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

import com.google.gson.annotations.SerializedName

enum class PaymentStatusType(var value: Int) {
    /**
     * Gson maps each constant to the quoted digit, so the JSON value "5" reads as
     * PAYMENT_CAPTURED; value holds the same number as an Int.
     */
    @SerializedName("0")
    NOT_SET(0),

    @SerializedName("1")
    PAYMENT_OK(1),

    @SerializedName("2")
    PAYMENT_REFUSED( 2),

    @SerializedName("3")
    PAYMENT_CREATED( 3),

    @SerializedName("4")
    PAYMENT_EXECUTED( 4),

    @SerializedName("5")
    PAYMENT_CAPTURED(5),

    @SerializedName("6")
    PAYMENT_REFUNDED( 6),

    @SerializedName("7")
    PAYMENT_CANCELED( 7),

    @SerializedName("8")
    PAYMENT_AMOUNT_NOT_IDENTICAL(8)
}
