/*
 * Defines project status codes; Gson writes each constant as its annotated string, so LOCKED is
 * sent as "3" while its value property holds 3.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

import com.google.gson.annotations.SerializedName

enum class OnlineOrderProjectStatus(var value: Int) {
    @SerializedName("0")
    CREATED(0),
    @SerializedName("1")
    IN_SAVING(1),
    @SerializedName("3")
    LOCKED(3),
    @SerializedName("4")
    ORDERED(4),
    @SerializedName("5")
    INVALID(5),
    @SerializedName("6")
    UNCHECKED(6),
    @SerializedName("-1")
    ALL(-1)
}
