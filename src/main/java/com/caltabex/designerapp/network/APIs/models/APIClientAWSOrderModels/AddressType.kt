/*
 * Lists address kinds, each pairing a constant with an Int code that equals its serialized name.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

import com.google.gson.annotations.SerializedName

/**
 * Defines Address types
 */
enum class AddressType(var value: Int) {
    /**
     * Gson reads and writes this constant as "0" through the annotation, not through value.
     */
    @SerializedName("0")
    BILLING_ADDRESS(0),

    @SerializedName("1")
    SHIPPING_ADDRESS(1),

    @SerializedName("2")
    PACKSTATION(2),

    @SerializedName("3")
    PUBLIC_CONTACT(3),

    @SerializedName("4")
    CONTACT(4),

    @SerializedName("5")
    PICK_UP(5),
}
