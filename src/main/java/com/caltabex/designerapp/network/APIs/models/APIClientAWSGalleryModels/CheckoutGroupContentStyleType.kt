/*
 * Maps style codes 0 to 9 from JSON onto constants via Gson's SerializedName; codes are
 * contiguous, so ordinal equals value while constants keep this order.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSGalleryModels

import com.google.gson.annotations.SerializedName

enum class CheckoutGroupContentStyleType(var value:Int) {
    @SerializedName("0") NONE(0),
    @SerializedName("1") BUTTON_DEFAULT(1),
    @SerializedName("2") BUTTON_ACTION(2),
    @SerializedName("3") BUTTON_DANGER(3),
    @SerializedName("4") BUTTON_SUBMIT(4),
    @SerializedName("5") BUTTON_SIMPLE(5),
    @SerializedName("6") BUTTON_BACK(6),
    @SerializedName("7") IMAGE_MISSING(7),
    @SerializedName("8") IMAGE_WAITING(8),
    @SerializedName("9") IMAGE_APPROVED(9),
}
