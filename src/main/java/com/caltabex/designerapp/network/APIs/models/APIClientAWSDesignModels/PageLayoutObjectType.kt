/*
 * Lists the kinds of object a page layout can hold, each tied to a fixed integer code from 0 to
 * 11.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

import com.google.gson.annotations.SerializedName

/**
 * Gson matches a JSON value such as "4" to IMAGE through SerializedName and writes IMAGE back as
 * the string "4"; value holds the same code as an Int for other code to use.
 */
enum class PageLayoutObjectType(var value: Int) {
    @SerializedName("0") RECTANGLE(0),
    @SerializedName("1") CALENDAR(1),
    @SerializedName("2") FILL(2),
    @SerializedName("3") IMAGE_BOX(3),
    @SerializedName("4") IMAGE(4),
    @SerializedName("5") CLIPART(5),
    @SerializedName("6") TEXT(6),
    @SerializedName("7") YEARLY_CALENDAR(7),
    @SerializedName("8") AUTO_LAYOUT(8),
    @SerializedName("9") PLAIN_IMAGE(9),
    @SerializedName("10") CONTENT_AREA(10),
    @SerializedName("11") EMPTY_PAGE_INFO(11)
}
