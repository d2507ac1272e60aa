/*
 * Enum of coupon validation results whose Gson form is the constant's number written as a string,
 * so a JSON value "4" maps to INVALID_PAYMENT_METHOD.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

import com.google.gson.annotations.SerializedName

/**
 * value repeats each SerializedName number, for example INVALID_COUPON_CODE holds 10 as Int and
 * "10" in JSON, so new constants must keep both in step.
 */
enum class CouponValidationType(var value: kotlin.Int) {

    @SerializedName(value = "0")
    VALID(0),

    @SerializedName(value = "1")
    INVALID_DELIVERY_COUNTRY(1),

    @SerializedName(value = "2")
    INVALID_ARTICLE_TYPE(2),

    @SerializedName(value = "3")
    INVALID_NOT_FOR_REDUCED_ARTICLE(3),

    @SerializedName(value = "4")
    INVALID_PAYMENT_METHOD(4),

    @SerializedName(value = "5")
    INVALID_ARTICLE(5),

    @SerializedName(value = "6")
    INVALID_MINIMUM_AMOUNT_NOT_REACHED(6),

    @SerializedName(value = "7")
    INVALID_ALREADY_USED(7),

    @SerializedName(value = "8")
    INVALID_ALREADY_USED_FIRST_TIME(8),

    @SerializedName(value = "9")
    INVALID_ALREADY_USED_MAX_USES_REACHED(9),

    @SerializedName(value = "10")
    INVALID_COUPON_CODE(10),

    @SerializedName(value = "11")
    INVALID_MAXIMUM_AMOUNT_REACHED(11),

    @SerializedName(value = "12")
    INVALID_COUPON_CODE_NOT_USED_USE_REDUCED_PRICES(12);
}
