/*
 * Declared out of code order: ORDERED has ordinal 1 but code 2, so ordinal-based sorting differs
 * from code order.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

import com.google.gson.annotations.SerializedName

enum class ProjectFilterStatusType(var value: Int) {
    @SerializedName("0")
    ALL(0),
    @SerializedName("2")
    ORDERED(2),
    @SerializedName("1")
    NOT_ORDERED(1)
}
