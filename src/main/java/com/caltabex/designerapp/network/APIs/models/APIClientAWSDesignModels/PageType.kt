/*
 * Lists the page kinds, each paired with a numeric code that Gson uses as its JSON name.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

import com.google.gson.annotations.SerializedName

enum class PageType(var value: Int) {
    /**
     * Gson reads and writes each constant as its annotated string, so INNER_BOOK_FIRST appears as
     * "10".
     */
    @SerializedName("0")
    DEFAULT(0),
    @SerializedName("1")
    BOOKLET(1),
    @SerializedName("2")
    CALENDAR(2),
    @SerializedName("3")
    SINGLE(3),
    @SerializedName("4")
    MINI_LEPORELLO(4),
    @SerializedName("5")
    CARD(5),
    @SerializedName("6")
    FOLDED_CARD_LEFT_RIGHT(6),
    @SerializedName("7")
    FOLDED_CARD_UP_DOWN(7),
    @SerializedName("8")
    DOUBLE_FOLDED_CARD(8),
    @SerializedName("10")
    INNER_BOOK_FIRST(10),
    @SerializedName("11")
    INNER_BOOK_LAST(11)
}
