/*
 * Lists the article kinds, each pairing a Gson wire name with the same number in value.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

import com.google.gson.annotations.SerializedName

/**
 * value is a var, so changing it affects that constant everywhere in the process.
 */
enum class ArticleType(var value: Int) {
    /**
     * Gson writes and reads DEFAULT as the string "0"; a name that matches no annotation reads
     * back as null.
     */
    @SerializedName("0") DEFAULT(value = 0),
    @SerializedName("1") PHOTOBOOK(1),
    @SerializedName("2") CALENDAR(value = 2),
    @SerializedName("3") BOOKLET(value = 3),
    @SerializedName("4") SINGLE(value = 4),
    @SerializedName("5") CARD(value = 5),
    @SerializedName("6") FLIP(value = 6),
    @SerializedName("7") COMMODITY(value = 7),
    @SerializedName("8") TABLE_CALENDAR(value = 8)
}
