/*
 * Three codes, 0 to 2, declared in code order, so each ordinal equals its value.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

import com.google.gson.annotations.SerializedName

enum class PageOverlayElementType(var value: Int) {
    @SerializedName("0")
    RECTANGLE(0),
    @SerializedName("1")
    ELLIPSE(1),
    @SerializedName("2")
    PATH(2)
}
