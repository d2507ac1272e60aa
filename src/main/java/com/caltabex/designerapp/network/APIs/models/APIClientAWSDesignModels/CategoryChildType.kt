/*
 * Tags a category child with one of five codes, 0 to 4; in each constant the value and the
 * SerializedName code match.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

import com.google.gson.annotations.SerializedName

enum class CategoryChildType(var value: Int) {
    @SerializedName("0")
    DEFAULT(0),
    @SerializedName("1")
    CATEGORY(1),
    @SerializedName("2")
    ARTICLE(2),
    @SerializedName("3")
    CONFIGURATOR(3),
    @SerializedName("4")
    BULK_ORDERER(4)
}
