/*
 * Codes for how checkout group content is displayed. Gson writes and reads each constant as its
 * code in string form, and value holds the same number.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

import com.google.gson.annotations.SerializedName

enum class CheckoutGroupContentDisplayType constructor(var value : Int) {
    @SerializedName("0")DEFAULT(0),
    /**
     * There is no constant for 1, so Gson reads that code as null.
     */
    @SerializedName("2")IMPORTANT(2),
    @SerializedName("3")COLOR(3),
    @SerializedName("4")SMALL(4),
    @SerializedName("5")ERROR(5),
    @SerializedName("6")LARGE(6),
    @SerializedName("7")SUBMIT(7),
    @SerializedName("8")LINK(8),
    @SerializedName("9")ICON(9),
    @SerializedName("10")ICON_LINK(10),
    @SerializedName("11")HEADING(11),
    @SerializedName("12")HEADING_BOLD(12),
    @SerializedName("13")DESCRIPTION(13),
    @SerializedName("14")SUCCESS(14),
    @SerializedName("15")HORIZONTAL(15),
}
