/*
 * Lists article kinds, each carrying an integer code.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

import com.google.gson.annotations.SerializedName

/**
 * Through SerializedName, Gson writes and reads each constant as its number in string form, while
 * value holds that same number as an Int.
 */
enum class ArticleType (var value: Int) {
    @SerializedName("0") DEFAULT (0),
    @SerializedName("1") PHOTOBOOK (1),
    @SerializedName("2") CALENDAR (2),
    @SerializedName("3") BOOKLET (3),
    @SerializedName("4") SINGLE (4),
    @SerializedName("5") CARD (5),
    @SerializedName("6") FLIP (6),
    @SerializedName("7") COMMODITY (7),
    @SerializedName("8") TABLE_CALENDAR (8)
}
