/*
 * Codes run from 1 to 3, so a 0 in JSON reads as null.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

import com.google.gson.annotations.SerializedName

enum class LinkItemType(var value: Int) {
    @SerializedName("1")
    DIVIDER(1),
    @SerializedName("2")
    CHECKBOX(2),
    @SerializedName("3")
    SWITCH(3)
}
