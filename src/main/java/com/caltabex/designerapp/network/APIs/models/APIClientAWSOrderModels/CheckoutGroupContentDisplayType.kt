/*
 * Lists the display types for checkout content; Gson picks the constant whose SerializedName
 * string matches the JSON value, while value holds the same number for code.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

import com.google.gson.annotations.SerializedName

/**
 * No constant uses 1, so ordinal and value part ways from the second constant on: IMPORTANT has
 * ordinal 1 but value 2, and a 1 from the server matches none of these.
 */
enum class CheckoutGroupContentDisplayType(var value: Int) {
    // Default.
    @SerializedName("0")
    DEFAULT(0),

    // Important message.
    @SerializedName("2")
    IMPORTANT(2),

    @SerializedName("3")
    COLOR(3),

    @SerializedName("4")
    SMALL(4),

    @SerializedName("5")
    ERROR(5),

    @SerializedName("6")
    LARGE(6),

    @SerializedName("7")
    SUBMIT(7),

    @SerializedName("8")
    LINK(8),

    // Icon
    @SerializedName("9")
    ICON(9),

    // Icon Link
    @SerializedName("10")
    ICON_LINK(10),

    @SerializedName("11")
    HEADING(11),

    // Bold Heading
    @SerializedName("12")
    HEADING_BOLD(12),

    // Textual description
    @SerializedName("13")
    DESCRIPTION(13),

    @SerializedName("14")
    SUCCESS(14),

    // Render the group as horizontal
    @SerializedName("15")
    HORIZONTAL(15)
}
