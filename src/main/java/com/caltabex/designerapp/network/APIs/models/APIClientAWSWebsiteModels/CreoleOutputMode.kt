/*
 * Output modes, each tied to a fixed number.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels

import com.google.gson.annotations.SerializedName

enum class CreoleOutputMode (var value: Int) {
    /**
     * Gson reads and writes each constant as its number in quoted form, such as "1" for COMPACT,
     * while value keeps that number as an Int.
     */
    @SerializedName("0") DEFAULT(0),
    @SerializedName("1") COMPACT(1),
    @SerializedName("2") CHECK(2),
    @SerializedName("3") ARTICLE_SELECTION(3),
    @SerializedName("4") CONFIGURATOR(4),
    @SerializedName("5") SHOPPING_CART(5),
    @SerializedName("6") SHOPPING_CART_SMALL(6),
    @SerializedName("7") CONTENT(7)

}
