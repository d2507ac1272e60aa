package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

import com.google.gson.annotations.SerializedName

/**
 * Gson writes these out as the quoted SerializedName string, so each name must stay equal to
 * value. An unknown code reads as null.
 */
enum class CheckoutGroupContentStyleType(var value: Int) {
    @SerializedName("0")
    NONE(0),

    @SerializedName("1")
    BUTTON_DEFAULT(1),

    @SerializedName("2")
    BUTTON_ACTION(2),

    @SerializedName("3")
    BUTTON_DANGER(3),

    @SerializedName("4")
    BUTTON_SUBMIT(4),

    @SerializedName("5")
    BUTTON_SIMPLE(5),

    @SerializedName("6")
    BUTTON_BACK(6),

    // Render image when image is missing.
    @SerializedName("7")
    IMAGE_MISSING(7),

    // Render image when image is waiting to be processed.
    @SerializedName("8")
    IMAGE_WAITING(8),

    // Render image when image has been approved.
    @SerializedName("9")
    IMAGE_APPROVED(9)
}
