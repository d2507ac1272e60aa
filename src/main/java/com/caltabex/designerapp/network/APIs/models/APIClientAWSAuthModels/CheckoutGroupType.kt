/*
 * Enumerates checkout group kinds, each bound to a fixed numeric code.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels

import com.google.gson.annotations.SerializedName

enum class CheckoutGroupType(var value: Int)
{
    /**
     * Gson maps each constant to its annotated digit string, not its name; keep it equal to value.
     */
    @SerializedName("0") DEFAULT(0),
    @SerializedName("1") SUMMARY(1),
    @SerializedName("2") EMPTY(2),
    @SerializedName("3") ERROR(3),
    @SerializedName("4") BILLING_ADDRESS(4),
    @SerializedName("5") SHIPPING_ADDRESS(5),
    @SerializedName("6") PAYMENT(6),
    @SerializedName("7") SHIPPING_METHOD(7),
    @SerializedName("8") SHOPPING_CART(8)
}
